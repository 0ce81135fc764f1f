/*
 * Records one stock entry that links a vehicle id and a dealer id, holds the dealer object, and
 * keeps locked, sold and remaining counts. The three counts start at 0 and their setters turn null
 * into 0, so their getters never return null.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;

/**
 * 库存车源实体类
 */
public class VehicleDealerStorage implements Serializable 
{

	private static final long serialVersionUID = 2465272878804501064L;
	private Long vehicleNewId;
	private Long id;
	private FuCarDealer fuCarDealerVo;//库存车源对应车行信息
	/**
	 * Each count is set on its own, and no relation between locked, sold and remaining is enforced
	 * here.
	 */
	private Integer lockedNum = 0;
	private Integer soldNum = 0;
	private Integer surplusStockNum = 0;
	private Long dealerId;

	public Long getVehicleNewId()
	{
		return vehicleNewId;
	}

	public void setVehicleNewId(Long vehicleNewId)
	{
		this.vehicleNewId = vehicleNewId;
	}

	public Integer getLockedNum()
	{
		return lockedNum;
	}

	public void setLockedNum(Integer lockedNum)
	{
		// A null argument resets the count to 0 rather than storing null; for example,
		// setLockedNum(null) followed by getLockedNum() gives 0.
		if (lockedNum == null){
			this.lockedNum = 0;
			return;
		}
		this.lockedNum = lockedNum;
	}

	public Integer getSoldNum()
	{
		return soldNum;
	}

	public void setSoldNum(Integer soldNum)
	{
		if (soldNum == null){
			this.soldNum = 0;
			return;
		}
		this.soldNum = soldNum;
	}

	public Long getDealerId()
	{
		return dealerId;
	}

	public void setDealerId(Long dealerId)
	{
		this.dealerId = dealerId;
	}

	public Integer getSurplusStockNum()
	{
		return surplusStockNum;
	}

	public void setSurplusStockNum(Integer surplusStockNum)
	{
		if (surplusStockNum == null){
			this.surplusStockNum = 0;
			return;
		}
		this.surplusStockNum = surplusStockNum;
	}

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public FuCarDealer getFuCarDealerVo()
	{
		return fuCarDealerVo;
	}

	public void setFuCarDealerVo(FuCarDealer fuCarDealerVo)
	{
		this.fuCarDealerVo = fuCarDealerVo;
	}
	
	

}

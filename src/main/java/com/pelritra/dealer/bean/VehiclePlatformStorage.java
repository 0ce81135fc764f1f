/*
 * Holds the platform stock for one vehicleNewId: a count allocated to dealers and the remaining
 * count, both starting at 0.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;

/**
 * 平台车辆库存信息类
 *
 */
public class VehiclePlatformStorage implements Serializable{

	private static final long serialVersionUID = -6018689685992842353L;

	
	private Long id;
	
	private Long vehicleNewId;
	
	private Integer soldNum = 0;			//分配给商家的总数
	
	private Integer surplusStockNum = 0;	//平台剩余库存数

	public Long getVehicleNewId() {
		return vehicleNewId;
	}

	public void setVehicleNewId(Long vehicleNewId) {
		this.vehicleNewId = vehicleNewId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getSoldNum() {
		return soldNum;
	}

	public void setSoldNum(Integer soldNum) {
		// A null argument is stored as 0, so getSoldNum never returns null and its result can be
		// unboxed without a check.
		if(soldNum == null){
			this.soldNum = 0;
		}else{
			this.soldNum = soldNum;
		}
	}

	public Integer getSurplusStockNum() {
		return surplusStockNum;
	}

	public void setSurplusStockNum(Integer surplusStockNum) {
		// Same null-to-0 rule, keeping getSurplusStockNum non-null.
		if(surplusStockNum == null){
			this.surplusStockNum = 0;
		}else{
			this.surplusStockNum = surplusStockNum;
		}
	}

	
}

/*
 * Carries the same nine fields as VehicleNewAlloc, with plain get/set accessors that keep null as
 * null and do no conversion. Nothing in either class copies values from one to the other.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class VehicleNewAllocVo implements Serializable{

	/**
	 * The value equals VehicleNewAlloc's, but Java serialization also matches the class name, so a
	 * stream written from one class still cannot be read back as the other.
	 */
	private static final long serialVersionUID = -8194401902663366645L;

	private Long allocId;
	
	private Long dealerId;
	
	private Long vehicleNewId;
	
	private Integer allocStock;
	
	private BigDecimal retailPrice;
	
	private Integer soldStock;
	
	private Date lastUpdateTime;
	
	private FuCarDealer fuCarDealer;

	/**
	 * Kept separately from retailPrice, and setRetailPrice leaves it unchanged, so a caller that
	 * changes the price must set this string too.
	 */
	private String formatedRetailPrice;
	
	public Long getVehicleNewId() {
		return vehicleNewId;
	}

	public void setVehicleNewId(Long vehicleNewId) {
		this.vehicleNewId = vehicleNewId;
	}

	public Long getDealerId() {
		return dealerId;
	}

	public void setDealerId(Long dealerId) {
		this.dealerId = dealerId;
	}

	public Integer getAllocStock() {
		return allocStock;
	}

	public void setAllocStock(Integer allocStock) {
		this.allocStock = allocStock;
	}

	public Long getAllocId() {
		return allocId;
	}

	public void setAllocId(Long allocId) {
		this.allocId = allocId;
	}

	public BigDecimal getRetailPrice() {
		return retailPrice;
	}

	public void setRetailPrice(BigDecimal retailPrice) {
		this.retailPrice = retailPrice;
	}

	public Integer getSoldStock() {
		return soldStock;
	}

	public void setSoldStock(Integer soldStock) {
		this.soldStock = soldStock;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public FuCarDealer getFuCarDealer() {
		return fuCarDealer;
	}

	public void setFuCarDealer(FuCarDealer fuCarDealer) {
		this.fuCarDealer = fuCarDealer;
	}

	public String getFormatedRetailPrice() {
		return formatedRetailPrice;
	}

	public void setFormatedRetailPrice(String formatedRetailPrice) {
		this.formatedRetailPrice = formatedRetailPrice;
	}
	
	
}

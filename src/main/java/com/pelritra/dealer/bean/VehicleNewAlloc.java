/*
 * Holds one allocation record that ties a dealer id and its FuCarDealer object to a vehicleNewId.
 * It also carries allocated and sold stock counts, a retail price, a last-update time and a
 * preformatted price string. Every accessor stores or returns its field as given, with no checks,
 * defaults or conversion, so unset fields stay null.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class VehicleNewAlloc implements Serializable{

	private static final long serialVersionUID = -8194401902663366645L;

	private Long allocId;
	
	private Long dealerId;
	
	private Long vehicleNewId;
	
	/**
	 * Integer rather than int, so the count can be null; unlike VehiclePlatformStorage, no setter
	 * here turns null into 0.
	 */
	private Integer allocStock;
	
	private BigDecimal retailPrice;
	
	private Integer soldStock;
	
	private Date lastUpdateTime;
	
	private FuCarDealer fuCarDealer;

	/**
	 * Filled separately from retailPrice, and setRetailPrice leaves it unchanged, so it can show
	 * an older price unless the caller resets it.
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

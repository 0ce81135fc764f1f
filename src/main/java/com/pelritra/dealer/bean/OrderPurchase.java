/*
 * Describes one purchase order as a serializable bean holding its number, the vehicle number,
 * brand, series and model, provider and contact details, a remark, a contract reference, status
 * text, cancel notes, the creation time, and vehicle and other prices as BigDecimal. Every
 * accessor passes a single field through unchanged with no validation, so fields may be null and
 * no call order matters. The formated strings are separate display values, and none is computed
 * from the raw fields here.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderPurchase implements Serializable {

	/**
	 * A fixed serialVersionUID lets Java serialization keep reading stored instances across
	 * recompiles while the fields stay compatible. Changing the number makes earlier streams fail
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = -1013272371881352091L;

	/**
	 * formatedPurchasePrice has no numeric counterpart in this class and is not derived from
	 * vehiclePrice or otherPrice. The other four mirror vehiclePrice, otherPrice, poStatus and
	 * createTime, but the caller must set them.
	 */
	private String formatedPurchasePrice;
	private String formatedVehiclePrice;
	private String formatedOtherPrice;
	private String formatedPoStatus;
	private String formatedCreateTime;

	public String getFormatedPurchasePrice() {
		return formatedPurchasePrice;
	}

	public String getFormatedVehiclePrice() {
		return formatedVehiclePrice;
	}

	public String getFormatedOtherPrice() {
		return formatedOtherPrice;
	}

	public String getFormatedPoStatus() {
		return formatedPoStatus;
	}

	public String getFormatedCreateTime() {
		return formatedCreateTime;
	}

	public void setFormatedCreateTime(String formatedCreateTime) {
		this.formatedCreateTime = formatedCreateTime;
	}

	public void setFormatedOtherPrice(String formatedOtherPrice) {
		this.formatedOtherPrice = formatedOtherPrice;
	}

	public void setFormatedPoStatus(String formatedPoStatus) {
		this.formatedPoStatus = formatedPoStatus;
	}

	public void setFormatedPurchasePrice(String formatedPurchasePrice) {
		this.formatedPurchasePrice = formatedPurchasePrice;
	}

	public void setFormatedVehiclePrice(String formatedVehiclePrice) {
		this.formatedVehiclePrice = formatedVehiclePrice;
	}

	private String poNo;
	private String vehicleNo;
	private String vehicleBrand;
	private String vehicleSeries;
	private String vehicleModel;
	private String providerName;
	private String contactsName;
	private String contactsTel;
	private String remark;
	private String purchaseContract;
	/**
	 * poStatus is plain text with no enum conversion, unlike the status getters of Order and
	 * OrderSettlement, so any value passes through unchecked.
	 */
	private String poStatus;
	private String cancelNotes;
	private Date createTime;
	/**
	 * Both prices are objects, so null means unset, and nothing here adds vehiclePrice and
	 * otherPrice together.
	 */
	private BigDecimal vehiclePrice;
	private BigDecimal otherPrice;

	public String getPoNo() {
		return poNo;
	}

	public void setPoNo(String poNo) {
		this.poNo = poNo;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public String getVehicleBrand() {
		return vehicleBrand;
	}

	public void setVehicleBrand(String vehicleBrand) {
		this.vehicleBrand = vehicleBrand;
	}

	public String getVehicleSeries() {
		return vehicleSeries;
	}

	public void setVehicleSeries(String vehicleSeries) {
		this.vehicleSeries = vehicleSeries;
	}

	public String getVehicleModel() {
		return vehicleModel;
	}

	public void setVehicleModel(String vehicleModel) {
		this.vehicleModel = vehicleModel;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public String getContactsName() {
		return contactsName;
	}

	public void setContactsName(String contactsName) {
		this.contactsName = contactsName;
	}

	public String getContactsTel() {
		return contactsTel;
	}

	public void setContactsTel(String contactsTel) {
		this.contactsTel = contactsTel;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPurchaseContract() {
		return purchaseContract;
	}

	public void setPurchaseContract(String purchaseContract) {
		this.purchaseContract = purchaseContract;
	}

	public String getPoStatus() {
		return poStatus;
	}

	public void setPoStatus(String poStatus) {
		this.poStatus = poStatus;
	}

	public String getCancelNotes() {
		return cancelNotes;
	}

	public void setCancelNotes(String cancelNotes) {
		this.cancelNotes = cancelNotes;
	}

	/**
	 * This getter returns the stored Date itself, so mutating it changes this purchase's creation
	 * time.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public BigDecimal getVehiclePrice() {
		return vehiclePrice;
	}

	public void setVehiclePrice(BigDecimal vehiclePrice) {
		this.vehiclePrice = vehiclePrice;
	}

	public BigDecimal getOtherPrice() {
		return otherPrice;
	}

	public void setOtherPrice(BigDecimal otherPrice) {
		this.otherPrice = otherPrice;
	}

}

/*
 * Holds one warranty goods entry and serves as VehicleModelActivity.VehicleQueryInfo through its
 * brand, series and model getters. Status and price data arrive as raw values. The status string
 * becomes a VehicleWarrantyStatus only when read, while setting goodsPrices converts it at once
 * into a VehicleWarrantyPrice list.
 */
package com.pelritra.dealer.bean;

import com.echoleaf.frame.utils.JsonUtils;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.activity.vehicle.VehicleModelActivity;
import com.pelritra.dealer.bean.enums.VehicleWarrantyStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VehicleWarranty implements Serializable,VehicleModelActivity.VehicleQueryInfo {

	private String goodsNo;
	
	private String vehicleBrand;
	
	private String vehicleSeries;
	
	private String vehicleModel;
	
	private String goodsStatus;
	
	/**
	 * Kept in its raw form, and setGoodsPrices hands it unchanged to JsonUtils.readList.
	 */
	private Object goodsPrices;
	
	private Date createTime;

	private List<VehicleWarrantyPrice> goodsPricesDetails;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	@Override
	public String getVehicleBrand() {
		return vehicleBrand;
	}

	public void setVehicleBrand(String vehicleBrand) {
		this.vehicleBrand = vehicleBrand;
	}

	@Override
	public String getVehicleSeries() {
		return vehicleSeries;
	}

	public void setVehicleSeries(String vehicleSeries) {
		this.vehicleSeries = vehicleSeries;
	}

	@Override
	public String getVehicleModel() {
		return vehicleModel;
	}

	public void setVehicleModel(String vehicleModel) {
		this.vehicleModel = vehicleModel;
	}

	/**
	 * Converts on each call, and a value that StringUtils.notEmpty rejects gives null. A string
	 * that names no VehicleWarrantyStatus constant makes Enum.valueOf throw
	 * IllegalArgumentException at read time, not when the value is set.
	 */
	public VehicleWarrantyStatus getGoodsStatus() {
		return StringUtils.notEmpty(goodsStatus) ? VehicleWarrantyStatus.valueOf(goodsStatus) : null;
	}

	public void setGoodsStatus(String goodsStatus) {
		this.goodsStatus = goodsStatus;
	}

	public Object getGoodsPrices() {
		return goodsPrices;
	}

	public void setGoodsPrices(Object goodsPrices) {
		this.goodsPrices = goodsPrices;

		// Null yields an empty list, so getGoodsPricesDetails is non-null after any call to this
		// setter; this replaces any list set earlier through setGoodsPricesDetails.
		if(goodsPrices == null) {
			setGoodsPricesDetails(new ArrayList<VehicleWarrantyPrice>());
		} else {
			setGoodsPricesDetails(JsonUtils.<VehicleWarrantyPrice>readList(goodsPrices, VehicleWarrantyPrice.class));
		}
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public List<VehicleWarrantyPrice> getGoodsPricesDetails() {
		return goodsPricesDetails;
	}

	public void setGoodsPricesDetails(List<VehicleWarrantyPrice> goodsPricesDetails) {
		this.goodsPricesDetails = goodsPricesDetails;
	}
}

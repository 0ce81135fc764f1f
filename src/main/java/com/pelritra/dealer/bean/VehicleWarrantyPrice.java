/*
 * Holds one warranty price line: net, channel retail and selling amounts, plus a type kept as a
 * string and read back as a VehicleWarrantyType.
 */
package com.pelritra.dealer.bean;

import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.bean.enums.VehicleWarrantyType;

import java.io.Serializable;
import java.math.BigDecimal;

public class VehicleWarrantyPrice implements Serializable {

	private static final long serialVersionUID = 2710744178294599810L;
	
	private BigDecimal netPrice;
	
	private BigDecimal channelRetailPrice;
	
	private BigDecimal sellingPrice;
	
	private String type;

	/**
	 * A value that StringUtils.notEmpty rejects gives null. Any other string must match a
	 * VehicleWarrantyType constant name exactly, or Enum.valueOf throws IllegalArgumentException
	 * on this call.
	 */
	public VehicleWarrantyType getType() {
		return StringUtils.notEmpty(type) ? VehicleWarrantyType.valueOf(type) : null;
	}

	public void setType(String type) {
		this.type = type;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	public BigDecimal getChannelRetailPrice() {
		return channelRetailPrice;
	}

	public void setChannelRetailPrice(BigDecimal channelRetailPrice) {
		this.channelRetailPrice = channelRetailPrice;
	}

	public BigDecimal getSellingPrice() {
		return sellingPrice;
	}

	public void setSellingPrice(BigDecimal sellingPrice) {
		this.sellingPrice = sellingPrice;
	}
}

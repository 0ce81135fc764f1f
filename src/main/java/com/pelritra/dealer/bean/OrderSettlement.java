/*
 * Holds one settlement as a serializable bean with an id, order number and total, creation time,
 * description, reject reason, and three coded values: settle status, order source and settle type.
 * Each of those three is stored as a String and returned as an enum constant through valueOf, with
 * null passed through as null. Everything else is a plain field, and each formated string is set
 * on its own.
 */
package com.pelritra.dealer.bean;

import com.pelritra.dealer.bean.enums.OrderSrc;
import com.pelritra.dealer.bean.enums.SettleStatus;
import com.pelritra.dealer.bean.enums.SettleType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderSettlement implements Serializable {
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable while the fields remain
	 * compatible.
	 */
	private static final long serialVersionUID = 7568352754324764757L;
	private String formatedTotalAmount;
	private String formatedSettleStatus;
	private String formatedCreateTime;
	private String formatedOrderSrc;
	private String formatedSettleType;
	private String orderNo;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	private String rejectReason;

	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

	private BigDecimal orderTotalAmount;

	public BigDecimal getOrderTotalAmount() {
		return orderTotalAmount;
	}

	public void setOrderTotalAmount(BigDecimal orderTotalAmount) {
		this.orderTotalAmount = orderTotalAmount;
	}

	/**
	 * formatedTotalAmount is separate from orderTotalAmount, so setOrderTotalAmount does not
	 * refresh it.
	 */
	public String getFormatedTotalAmount() {
		return formatedTotalAmount;
	}

	public void setFormatedTotalAmount(String formatedTotalAmount) {
		this.formatedTotalAmount = formatedTotalAmount;
	}

	/**
	 * The stored name is converted on every call and must match a SettleStatus constant exactly.
	 * For example, after setSettleStatus(null) this returns null, while a string that matches no
	 * constant makes it throw IllegalArgumentException.
	 */
	public SettleStatus getSettleStatus() {
		return settleStatus == null ? null : SettleStatus
				.valueOf(settleStatus);
	}

	public void setSettleStatus(String settleStatus) {
		this.settleStatus = settleStatus;
	}

	public String getFormatedSettleStatus() {
		return formatedSettleStatus;
	}

	public void setFormatedSettleStatus(String formatedSettleStatus) {
		this.formatedSettleStatus = formatedSettleStatus;
	}

	/**
	 * The setter above accepts any string for this field, and the value is only checked when
	 * getSettleStatus runs.
	 */
	private String settleStatus;

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	private Date createTime;

	public String getFormatedCreateTime() {
		return formatedCreateTime;
	}

	/**
	 * This uses the same conversion as getSettleStatus, checked against OrderSrc.
	 */
	public OrderSrc getOrderSrc() {
		return orderSrc == null ? null : OrderSrc.valueOf(orderSrc);
	}

	public void setOrderSrc(String orderSrc) {
		this.orderSrc = orderSrc;
	}

	public String getFormatedOrderSrc() {
		return formatedOrderSrc;
	}

	private String orderSrc;
	private String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * This uses the same conversion again, checked against SettleType, so an unknown name throws
	 * on read rather than on setSettleType.
	 */
	public SettleType getSettleType() {
		return settleType == null ? null : SettleType.valueOf(settleType);
	}

	public void setSettleType(String settleType) {
		this.settleType = settleType;
	}

	public String getFormatedSettleType() {
		return formatedSettleType;
	}

	private String settleType;

	public void setFormatedCreateTime(String formatedCreateTime) {
		this.formatedCreateTime = formatedCreateTime;
	}

	public void setFormatedOrderSrc(String formatedOrderSrc) {
		this.formatedOrderSrc = formatedOrderSrc;
	}

	public void setFormatedSettleType(String formatedSettleType) {
		this.formatedSettleType = formatedSettleType;
	}

}

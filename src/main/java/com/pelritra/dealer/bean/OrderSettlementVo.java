/*
 * Describes a settlement at the order level: order number and total, settle status and type, order
 * source, creation time and a reject reason, with display strings beside several of them. Coded
 * fields are stored as raw strings and converted to enums by their getters. Those getters return
 * null for an unset value but throw when the string is not a constant name. Display strings such
 * as formatedTotalAmount are plain stored values, set separately from the amounts and dates they
 * describe.
 */
package com.pelritra.dealer.bean;

import com.pelritra.dealer.bean.enums.OrderSrc;
import com.pelritra.dealer.bean.enums.SettleStatus;
import com.pelritra.dealer.bean.enums.SettleType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderSettlementVo implements Serializable {
	private static final long serialVersionUID = 7568352754324764757L;
	
	private Long id;
	/**
	 * 订单编号
	 */
	private String orderNo;
	
	
	/**
	 * 拒绝原因
	 */
	private String rejectReason;
	
	/**
	 * 订单金额
	 */
	private BigDecimal orderTotalAmount;
	
	/**
	 * Display copy of orderTotalAmount; setOrderTotalAmount does not update it.
	 */
	private String formatedTotalAmount;
	
	/**
	 *结算状态 
	 */
	private String settleStatus;
	
	private String formatedSettleStatus;
	
	
	private String settleType;
	
	
	private String formatedSettleType;
	/**
	 * 创建时间
	 */
	private Date createTime;
	
	/**
	 * Filled only through setFormatedCreateTime, never from createTime.
	 */
	private String formatedCreateTime;
	

	/**
	 * 系统参数order_src的值
	 */
	private String orderSrc;
	
	/**
	 * 格式化订单来源
	 */
	private String formatedOrderSrc;
	/**
	 * 描述
	 */
	private String description;

	
	

	public String getOrderNo() {
		return orderNo;
	}


	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}


	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

	public BigDecimal getOrderTotalAmount() {
		return orderTotalAmount;
	}

	public void setOrderTotalAmount(BigDecimal orderTotalAmount) {
		this.orderTotalAmount = orderTotalAmount;
	}

	public String getFormatedTotalAmount() {
		return formatedTotalAmount;
	}

	public void setFormatedTotalAmount(String formatedTotalAmount) {
		this.formatedTotalAmount = formatedTotalAmount;
	}

	/**
	 * Returns null when no status is stored. Otherwise the string must equal a SettleStatus
	 * constant name.
	 */
	public SettleStatus getSettleStatus() {
		return this.settleStatus == null?null:SettleStatus.valueOf(this.settleStatus);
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

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getFormatedCreateTime() {
		return formatedCreateTime;
	}

	/**
	 * Uses the same null-then-valueOf rule as getSettleStatus, applied to OrderSrc.
	 */
	public OrderSrc getOrderSrc() {
		return this.orderSrc == null?null:OrderSrc.valueOf(this.orderSrc);
	}

	public void setOrderSrc(String orderSrc) {
		this.orderSrc = orderSrc;
	}

	public String getFormatedOrderSrc() {
		return formatedOrderSrc;
	}

	

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Uses the same null-then-valueOf rule as getSettleStatus, applied to SettleType.
	 */
	public SettleType getSettleType() {
		return this.settleType == null?null:SettleType.valueOf(this.settleType);
	}


	public void setSettleType(String settleType) {
		this.settleType = settleType;
	}


	public String getFormatedSettleType() {
		return formatedSettleType;
	}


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

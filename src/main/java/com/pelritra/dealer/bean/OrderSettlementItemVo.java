/*
 * Carries one settlement line for display, together with the receiving account's bank details and
 * feedback text. It can refer to its parent settlement both by id and as a full OrderSettlementVo.
 * Settle status and pay type are kept as raw strings and parsed into enums when read, and those
 * getters return null when the value is unset. The formated strings are stored only, because
 * nothing in the class fills them from settleTime, settleStatus or payType.
 */
package com.pelritra.dealer.bean;

import com.pelritra.dealer.bean.enums.PayType;
import com.pelritra.dealer.bean.enums.SettleStatus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderSettlementItemVo implements Serializable{
	private static final long serialVersionUID = -6299061410788400961L;

	/**
	 * Parent settlement id, set independently of orderSettlement, so nothing keeps the two in
	 * step.
	 */
	private Long orderSettlementId;

	private OrderSettlementVo orderSettlement;
	
	private Long targetUserid;
	
	private String formatedSettleStatus;
	
	private BigDecimal settleAmount;
	
	private Date settleTime;
	
	private String formatedSettleTime;

	private String target;
	
	private String itemName;
	
	private String settleStatus;
	
	private String description;
	
	private String payType;
	
	private String formatedPayType;
	
	private Long id;
	
	private String accountName; 
	
	private String bankCardNum;
	
	private String bankName;
	
	private String feedback;
	
	public Date getSettleTime() {
		return settleTime;
	}

	public void setSettleTime(Date settleTime) {
		this.settleTime = settleTime;
	}

	/**
	 * Returns the stored display string, not a rendering of settleTime, and it stays null until
	 * setFormatedSettleTime is called.
	 */
	public String getFormatedSettleTime() {
		return formatedSettleTime;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	/**
	 * Parses without failing on null, so an unset status yields null. A non-null string that is
	 * not a SettleStatus constant name still makes valueOf throw.
	 */
	public SettleStatus getSettleStatus() {
		return this.settleStatus == null? null:SettleStatus.valueOf(this.settleStatus);
	}

	public void setSettleStatus(String settleStatus) {
		this.settleStatus = settleStatus;
	}

	public String getFormatedSettleStatus() {
		return formatedSettleStatus;
	}

	public BigDecimal getSettleAmount() {
		return settleAmount;
	}

	public void setSettleAmount(BigDecimal settleAmount) {
		this.settleAmount = settleAmount;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getTargetUserid() {
		return targetUserid;
	}

	public void setTargetUserid(Long targetUserid) {
		this.targetUserid = targetUserid;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public Long getOrderSettlementId() {
		return orderSettlementId;
	}

	public void setOrderSettlementId(Long orderSettlementId) {
		this.orderSettlementId = orderSettlementId;
	}

	public OrderSettlementVo getOrderSettlement() {
		return orderSettlement;
	}

	public void setOrderSettlement(OrderSettlementVo orderSettlement) {
		this.orderSettlement = orderSettlement;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getBankCardNum() {
		return bankCardNum;
	}

	public void setBankCardNum(String bankCardNum) {
		this.bankCardNum = bankCardNum;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Uses the same null check as getSettleStatus, applied to PayType, so only a non-null string
	 * that names no constant throws.
	 */
	public PayType getPayType() {
		return this.payType == null? null: PayType.valueOf(this.payType);
	}
	
	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getFormatedPayType() {
		return formatedPayType;
	}


	public String getFeedback() {
		return feedback;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public void setFormatedSettleStatus(String formatedSettleStatus) {
		this.formatedSettleStatus = formatedSettleStatus;
	}

	public void setFormatedPayType(String formatedPayType) {
		this.formatedPayType = formatedPayType;
	}

	public void setFormatedSettleTime(String formatedSettleTime) {
		this.formatedSettleTime = formatedSettleTime;
	}
	 
}

/*
 * Carries one order as a serializable bean with amounts and fees as BigDecimal, times as Date, ids
 * as Long, text for the buyer, logistics and refund, and whole OrderPay, VehicleNew and
 * FuCarDealer objects. Most accessors read or write one field unchanged. getOrderStatus alone
 * converts, turning the stored string into an OrderStatus constant. Each raw value has a separate
 * formated string twin, so updating orderAmount, balance, tradeTime or orderStatus does not
 * refresh the display text. Ids and the objects they name, such as vehicleId and vehicle or
 * dealerId and dealer, are also independent fields that nothing here keeps in step.
 */
package com.pelritra.dealer.bean;

import com.pelritra.dealer.bean.enums.OrderStatus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Order implements Serializable {
	/**
	 * This is a plain string with no link to vehicle or vehicleId, so setting either of those
	 * leaves it unchanged.
	 */
	private String orderVehicleNewUrl;

	public String getOrderVehicleNewUrl() {
		return orderVehicleNewUrl;
	}

	public void setOrderVehicleNewUrl(String orderVehicleNewUrl) {
		this.orderVehicleNewUrl = orderVehicleNewUrl;
	}

	/**
	 * The commission is an object, so it stays null until set, and nothing here defaults it to
	 * zero.
	 */
	public BigDecimal getGiveSaCommission() {
		return giveSaCommission;
	}

	public void setGiveSaCommission(BigDecimal giveSaCommission) {
		this.giveSaCommission = giveSaCommission;
	}

	private BigDecimal giveSaCommission;

	/**
	 * These two formatted forms of orderAmount are held apart from it and nothing here computes
	 * either one. A change to orderAmount must be followed by setting both, or they keep showing
	 * the old amount.
	 */
	private String formatedOrderAmountTenThousand;
	private String formatedOrderAmount;

	public void setFormatedOrderAmountTenThousand(String formatedOrderAmountTenThousand) {
		this.formatedOrderAmountTenThousand = formatedOrderAmountTenThousand;
	}
	/**
	 * refundTime is kept as a String, unlike tradeTime and createTime, which are Date. No date
	 * parsing or formatting happens here, and formatedRefundTime is a second, separate string.
	 */
	private String refundTime;
	private String formatedRefundTime;

	public String getRefundTime() {
		return refundTime;
	}

	public void setRefundTime(String refundTime) {
		this.refundTime = refundTime;
	}

	public String getFormatedRefundTime() {
		return formatedRefundTime;
	}

	public void setFormatedRefundTime(String formatedRefundTime) {
		this.formatedRefundTime = formatedRefundTime;
	}

	public String getFormatedOrderAmountTenThousand() {
		return formatedOrderAmountTenThousand;
	}

	public void setFormatedOrderAmount(String formatedOrderAmount) {
		this.formatedOrderAmount = formatedOrderAmount;
	}

	public String getFormatedOrderAmount() {
		return formatedOrderAmount;
	}

	private BigDecimal orderAmount;

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	private OrderPay orderPay;

	public OrderPay getOrderPay() {
		return orderPay;
	}

	public void setOrderPay(OrderPay orderPay) {
		this.orderPay = orderPay;
	}

	/**
	 * These are display strings for referencePrice, createTime, tradeTime, balance, freightFee,
	 * prepayAmount and orderStatus. Each one is written only through its own setter.
	 */
	private String formatedReferencePrice;

	private String formatedCreateTime;
	private String formatedTradeTime;
	private String formatedBalance;
	private String formatedFreightFee;
	private String formatedPrepayAmount;
	private String formatedOrderStatus;

	public String getFormatedReferencePrice() {
		return formatedReferencePrice;
	}

	public void setFormatedReferencePrice(String formatedReferencePrice) {
		this.formatedReferencePrice = formatedReferencePrice;
	}

	public String getFormatedCreateTime() {
		return formatedCreateTime;
	}

	public void setFormatedCreateTime(String formatedCreateTime) {
		this.formatedCreateTime = formatedCreateTime;
	}

	public String getFormatedTradeTime() {
		return formatedTradeTime;
	}

	public void setFormatedTradeTime(String formatedTradeTime) {
		this.formatedTradeTime = formatedTradeTime;
	}

	public String getFormatedBalance() {
		return formatedBalance;
	}

	public void setFormatedBalance(String formatedBalance) {
		this.formatedBalance = formatedBalance;
	}

	public String getFormatedFreightFee() {
		return formatedFreightFee;
	}

	public void setFormatedFreightFee(String formatedFreightFee) {
		this.formatedFreightFee = formatedFreightFee;
	}

	public String getFormatedPrepayAmount() {
		return formatedPrepayAmount;
	}

	public void setFormatedPrepayAmount(String formatedPrepayAmount) {
		this.formatedPrepayAmount = formatedPrepayAmount;
	}

	public String getFormatedOrderStatus() {
		return formatedOrderStatus;
	}

	public void setFormatedOrderStatus(String formatedOrderStatus) {
		this.formatedOrderStatus = formatedOrderStatus;
	}

	private String remark;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	private BigDecimal prepayAmount;

	public BigDecimal getPrepayAmount() {
		return prepayAmount;
	}

	public void setPrepayAmount(BigDecimal prepayAmount) {
		this.prepayAmount = prepayAmount;
	}

	private String logisticNo;

	public String getLogisticNo() {
		return logisticNo;
	}

	public void setLogisticNo(String logisticNo) {
		this.logisticNo = logisticNo;
	}

	private String orderNo;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	private String logisticCompany;

	public String getLogisticCompany() {
		return logisticCompany;
	}

	public void setLogisticCompany(String logisticCompany) {
		this.logisticCompany = logisticCompany;
	}

	private String orderStatus;// 枚举

	/**
	 * The field holds the constant's name as text, and each call converts it with
	 * OrderStatus.valueOf, which matches the exact, case-sensitive name. A null field gives null,
	 * and a string that names no constant makes this call throw IllegalArgumentException instead
	 * of returning null.
	 */
	public OrderStatus getOrderStatus() {
		return orderStatus == null ? null : OrderStatus.valueOf(orderStatus);
	}

	/**
	 * The setter takes the raw String rather than the enum, so any text is accepted here and is
	 * only checked when getOrderStatus runs. For example, setOrderStatus("x") succeeds, and the
	 * next getOrderStatus throws unless OrderStatus has a constant named x.
	 */
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * vehicle and vehicleId are separate fields, so setting one does not load or clear the other.
	 */
	private VehicleNew vehicle;

	public VehicleNew getVehicle() {
		return vehicle;
	}

	public void setVehicle(VehicleNew vehicle) {
		this.vehicle = vehicle;
	}

	private String buyerPhoneNumber;

	public String getBuyerPhoneNumber() {
		return buyerPhoneNumber;
	}

	public void setBuyerPhoneNumber(String buyerPhoneNumber) {
		this.buyerPhoneNumber = buyerPhoneNumber;
	}

	private String buyerName;

	public String getBuyerName() {
		return buyerName;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	private String balanceReceiptNo;

	public String getBalanceReceiptNo() {
		return balanceReceiptNo;
	}

	public void setBalanceReceiptNo(String balanceReceiptNo) {
		this.balanceReceiptNo = balanceReceiptNo;
	}

	private String vehicleNo;

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	private Date tradeTime;

	/**
	 * This getter returns the stored Date itself, so mutating it changes the order's trade time.
	 * getCreateTime behaves the same way.
	 */
	public Date getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(Date tradeTime) {
		this.tradeTime = tradeTime;
	}

	private String takeType;

	public String getTakeType() {
		return takeType;
	}

	public void setTakeType(String takeType) {
		this.takeType = takeType;
	}

	private BigDecimal balance;

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	private Date createTime;

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	private BigDecimal freightFee;

	public BigDecimal getFreightFee() {
		return freightFee;
	}

	public void setFreightFee(BigDecimal freightFee) {
		this.freightFee = freightFee;
	}

	private Long commentId;

	public Long getCommentId() {
		return commentId;
	}

	public void setCommentId(Long commentId) {
		this.commentId = commentId;
	}

	private Long buyerUserid;

	public Long getBuyerUserid() {
		return buyerUserid;
	}

	public void setBuyerUserid(Long buyerUserid) {
		this.buyerUserid = buyerUserid;
	}

	private String takeAddress;

	public String getTakeAddress() {
		return takeAddress;
	}

	public void setTakeAddress(String takeAddress) {
		this.takeAddress = takeAddress;
	}

	private String settledCertificate;

	public String getSettledCertificate() {
		return settledCertificate;
	}

	public void setSettledCertificate(String settledCertificate) {
		this.settledCertificate = settledCertificate;
	}

	private Long dealerId;

	public Long getDealerId() {
		return dealerId;
	}

	public void setDealerId(Long dealerId) {
		this.dealerId = dealerId;
	}

	/**
	 * dealer is held by reference next to dealerId, and nothing here checks that the two name the
	 * same dealer.
	 */
	private FuCarDealer dealer;

	public FuCarDealer getDealer() {
		return dealer;
	}

	public void setDealer(FuCarDealer dealer) {
		this.dealer = dealer;
	}

	private String refundReason;

	public String getRefundReason() {
		return refundReason;
	}

	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
	}

	private Long shippingId;

	public Long getShippingId() {
		return shippingId;
	}

	public void setShippingId(Long shippingId) {
		this.shippingId = shippingId;
	}

	private BigDecimal referencePrice;

	public BigDecimal getReferencePrice() {
		return referencePrice;
	}

	public void setReferencePrice(BigDecimal referencePrice) {
		this.referencePrice = referencePrice;
	}

	private Long vehicleId;

	public Long getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(Long vehicleId) {
		this.vehicleId = vehicleId;
	}

}

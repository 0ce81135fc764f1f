/*
 * Holds one settlement line of a sold order: who receives it, how much, how and when it is
 * settled, and the voucher for it, plus display strings for several of those values. The coded
 * fields (order type, target user type, settle type, settle status) are stored as raw strings
 * through their setters and turned into enum constants only when their getters run. The string a
 * setter receives must therefore be an exact constant name. The formated fields are separate
 * strings that other code has to fill, because nothing here derives them from the raw fields, so
 * changing settleAmount or settleTime leaves the formatted copies stale.
 */
package com.pelritra.dealer.bean;

import com.pelritra.dealer.bean.enums.OrderType;
import com.pelritra.dealer.bean.enums.SettleStatus;
import com.pelritra.dealer.bean.enums.SettleType;
import com.pelritra.dealer.bean.enums.TargetUserType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单结算项
 *
 */
public class OrderSettlementItem implements Serializable {
	private static final long serialVersionUID = -6428874049354606185L;

	private Long id;
	/**
	 * 所属订单
	 */
	private String soldOrderNo;
	
	/**
	 * 系统参数OrderType
	 */
	private String orderType;
	/**
	 * 结算项目
	 */
	private String itemName;
	
	/**
	 * 系统参数OrderSettleTarget
	 */
	private String target;
	
	/**
	 * 项目接收人类型  系统参数TargetUserType
	 */
	private String targetUserType;
	/**
	 * 项目接收人id
	 */
	private Long targetUserid;
	/**
	 * 项目接收人userName
	 */
	private String targetUsername;
	
	/**
	 * 结算费用
	 */
	private BigDecimal settleAmount;
	
	/**
	 * pay type
	 * @see com.pelritra.dealer.bean.enums.PayType
	 */
	private String payType;
	
	/**
	 * 描述
	 */
	private String description;
	
	/**
	 * 结算类型
	 * 参数settleType的值
	 */
	private String settleType;
	
	/**
	 * 结算状态
	 * 参数settleStatus的值
	 */
	private String settleStatus;
	
	/**
	 * 结算时间
	 */
	private Date settleTime;
	/**
	 * 结算凭证编号
	 */
	private String ticketNo;
	/**
	 * 结算凭证图片地址
	 */
	private String ticketFile;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 格式化orderType
	 * 系统参数OrderType的值
	 */
	private String formatedOrderType;
	
	/**
	 * targetUserType转换
	 * 系统参数 TargetUserType 的值
	 */
	private String formatedTargetUserType;
	
	/**
	 * 格式化settleType
	 * 系统参数SettleType的值
	 */
	private String formatedSettleType;
	
	/**
	 * 格式化结算状态
	 * 系统参数SettleStatus的值
	 */
	private String formatedSettleStatus;
	
	/**
	 * 格式化结算金额
	 */
	private String formatedSettleAmount;
	
	/**
	 * 格式化结算时间
	 */
	private String formatedSettleTime;
	
	/**
	 * Display form of createTime, which, like the other formated fields, is only as current as the
	 * last call to its setter.
	 */
	private String formatedCreateTime;

	public String getFormatedOrderType() {
		return formatedOrderType;
	}

	public void setFormatedOrderType(String formatedOrderType) {
		this.formatedOrderType = formatedOrderType;
	}

	public String getFormatedTargetUserType() {
		return formatedTargetUserType;
	}

	public void setFormatedTargetUserType(String formatedTargetUserType) {
		this.formatedTargetUserType = formatedTargetUserType;
	}

	public String getFormatedSettleType() {
		return formatedSettleType;
	}

	public void setFormatedSettleType(String formatedSettleType) {
		this.formatedSettleType = formatedSettleType;
	}

	public String getFormatedSettleStatus() {
		return formatedSettleStatus;
	}

	public void setFormatedSettleStatus(String formatedSettleStatus) {
		this.formatedSettleStatus = formatedSettleStatus;
	}

	public String getFormatedSettleAmount() {
		return formatedSettleAmount;
	}

	public void setFormatedSettleAmount(String formatedSettleAmount) {
		this.formatedSettleAmount = formatedSettleAmount;
	}

	public String getFormatedSettleTime() {
		return formatedSettleTime;
	}

	public void setFormatedSettleTime(String formatedSettleTime) {
		this.formatedSettleTime = formatedSettleTime;
	}

	public String getFormatedCreateTime() {
		return formatedCreateTime;
	}

	public void setFormatedCreateTime(String formatedCreateTime) {
		this.formatedCreateTime = formatedCreateTime;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Parses the stored string with OrderType.valueOf on every call. There is no null check here,
	 * unlike the getters in OrderSettlementVo, so an unset orderType makes this getter throw
	 * instead of returning null. A value that differs from the constant name, even only in letter
	 * case, throws as well.
	 */
	public OrderType getOrderType() {
		return OrderType.valueOf(this.orderType);
	}
	
	/**
	 * Takes the raw string that getOrderType later parses, so a bad value is accepted here and
	 * only fails when it is read back.
	 */
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getSoldOrderNo() {
		return soldOrderNo;
	}

	public void setSoldOrderNo(String soldOrderNo) {
		this.soldOrderNo = soldOrderNo;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * Follows the same rule as getOrderType: the raw targetUserType must be non-null and equal to
	 * a TargetUserType constant name, or valueOf throws.
	 */
	public TargetUserType getTargetUserType() {
		return TargetUserType.valueOf(this.targetUserType);
	}
	
	public void setTargetUserType(String targetUserType) {
		this.targetUserType = targetUserType;
	}

	public Long getTargetUserid() {
		return targetUserid;
	}

	public void setTargetUserid(Long targetUserid) {
		this.targetUserid = targetUserid;
	}

	public String getTargetUsername() {
		return targetUsername;
	}

	public void setTargetUsername(String targetUsername) {
		this.targetUsername = targetUsername;
	}

	/**
	 * Raw amount; setting it does not recompute formatedSettleAmount.
	 */
	public BigDecimal getSettleAmount() {
		return settleAmount;
	}

	public void setSettleAmount(BigDecimal settleAmount) {
		this.settleAmount = settleAmount;
	}

	/**
	 * Kept as a plain string with no parsing getter, so the PayType link named in the field
	 * comment is not checked here.
	 */
	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Parses settleType on each call with no null guard, in the same way as getOrderType.
	 */
	public SettleType getSettleType() {
		return SettleType.valueOf(this.settleType);
	}
	
	public void setSettleType(String settleType) {
		this.settleType = settleType;
	}

	/**
	 * Parses settleStatus on each call with no null guard, in the same way as getOrderType.
	 */
	public SettleStatus getSettleStatus() {
		return SettleStatus.valueOf(this.settleStatus);
	}
	
	public void setSettleStatus(String settleStatus) {
		this.settleStatus = settleStatus;
	}

	public Date getSettleTime() {
		return settleTime;
	}

	public void setSettleTime(Date settleTime) {
		this.settleTime = settleTime;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getTicketFile() {
		return ticketFile;
	}

	public void setTicketFile(String ticketFile) {
		this.ticketFile = ticketFile;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	
	
	
}

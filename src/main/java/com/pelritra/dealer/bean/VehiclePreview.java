/*
 * Collects one booking entry for a vehicle: the dealer and vehicle objects, the user as both an id
 * and an object, and booking and creation times. It also holds a contact name and phone, a source
 * URL, a follow-up flag, a dealer name and a GPS address. All accessors are plain get/set, and no
 * field is derived from another.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;
import java.util.Date;

public class VehiclePreview implements Serializable{

	private static final long serialVersionUID = -5059925171463179277L;

	/**
	 * Public as well as reachable through getDealer and setDealer, so code may write it directly
	 * without going through an accessor.
	 */
	public FuCarDealer dealer;
	
	private VehicleNew vehicle;
	
	private Date bookTime;
	
	private Date createTime;
	
	private Long targetId;
	
	/**
	 * Kept apart from user; setUser does not update this id, nor does setFuUserid update user.
	 */
	private Long fuUserid;

	private String phoneNumber;

	/**
	 * Display text for bookTime, set on its own; setBookTime leaves it unchanged.
	 */
	private String formatedBookTime;
	
	private Long id;
	
	private FuUser user;
	
	//爬虫原始来源地址
	private String vehicleSrc;
	
	//是否已经跟进过
	private Integer isFollowUp;

	private String realname;
	
	//商家名称
	private String dealerName;
	
	//GPS地址
	private String gpsAddress;
	
	public FuCarDealer getDealer() {
		return dealer;
	}

	public void setDealer(FuCarDealer dealer) {
		this.dealer = dealer;
	}

	public FuUser getUser() {
		return user;
	}

	public void setUser(FuUser user) {
		this.user = user;
	}

	public String getFormatedBookTime() {
		return formatedBookTime;
	}

	public void setFormatedBookTime(String formatedBookTime) {
		this.formatedBookTime = formatedBookTime;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public Long getFuUserid() {
		return fuUserid;
	}

	public void setFuUserid(Long fuUserid) {
		this.fuUserid = fuUserid;
	}

	public Long getTargetId() {
		return targetId;
	}

	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getBookTime() {
		return bookTime;
	}

	public void setBookTime(Date bookTime) {
		this.bookTime = bookTime;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getVehicleSrc() {
		return vehicleSrc;
	}

	public void setVehicleSrc(String vehicleSrc) {
		this.vehicleSrc = vehicleSrc;
	}

	public Integer getIsFollowUp() {
		return isFollowUp;
	}

	public void setIsFollowUp(Integer isFollowUp) {
		this.isFollowUp = isFollowUp;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public VehicleNew getVehicle() {
		return vehicle;
	}

	public void setVehicle(VehicleNew vehicle) {
		this.vehicle = vehicle;
	}

	public String getDealerName() {
		return dealerName;
	}

	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}

	public String getGpsAddress() {
		return gpsAddress;
	}

	public void setGpsAddress(String gpsAddress) {
		this.gpsAddress = gpsAddress;
	}
	
	
}

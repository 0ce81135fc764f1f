/*
 * Holds one record as a serializable bean with identity numbers, ids, address parts, picture
 * references, an authorisation state with its apply time and feedback, a selection flag, and whole
 * FuCarDealer, FuSaJoinapplyDealer and FuUser objects. Every accessor reads or writes a single
 * field with no checks or conversion, so no call order is needed and any field may be null until
 * it is set. The formated fields are plain strings kept beside the raw values, and nothing here
 * derives them, so setApplyTime or setAuthState leaves formatedApplyTime and formatedState as they
 * were.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;
import java.util.Date;

public class FuCarSa implements Serializable {

	/**
	 * This field is a primitive, so it starts as false on a new instance and is never null, unlike
	 * the other fields.
	 */
	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Each formated string is independent of the field beside it, so a caller that changes
	 * applyTime, address or authState must also set the matching string or the two will disagree.
	 */
	private String formatedApplyTime;
	private String formatedAddress;
	private String formatedState;
	private String formatedUserType;

	public String getFormatedApplyTime() {
		return formatedApplyTime;
	}

	public void setFormatedApplyTime(String formatedApplyTime) {
		this.formatedApplyTime = formatedApplyTime;
	}

	public String getFormatedAddress() {
		return formatedAddress;
	}

	public void setFormatedAddress(String formatedAddress) {
		this.formatedAddress = formatedAddress;
	}

	public String getFormatedState() {
		return formatedState;
	}

	public void setFormatedState(String formatedState) {
		this.formatedState = formatedState;
	}

	public String getFormatedUserType() {
		return formatedUserType;
	}

	public void setFormatedUserType(String formatedUserType) {
		this.formatedUserType = formatedUserType;
	}

	/**
	 * provinceRegion is stored on its own and is not built from province and region, so setting
	 * those two leaves it unchanged.
	 */
	private String provinceRegion;
	private String idcardFrontPic;
	private String idcardBackPic;

	public String getProvinceRegion() {
		return provinceRegion;
	}

	public String getIdcardFrontPic() {
		return idcardFrontPic;
	}

	public void setIdcardFrontPic(String idcardFrontPic) {
		this.idcardFrontPic = idcardFrontPic;
	}

	public String getIdcardBackPic() {
		return idcardBackPic;
	}

	public void setIdcardBackPic(String idcardBackPic) {
		this.idcardBackPic = idcardBackPic;
	}

	/**
	 * These ids are boxed Longs, so an unset id reads as null rather than 0. fuUserid is not tied
	 * to the fuUser object below, and nothing here keeps them in step.
	 */
	private Long fuUserid;
	private Long dealerId;
	private Long saUserid;
	private String idcard;
	private String saNum;
	private String province;
	private String region;
	private String address;
	private String realname;

	public Long getFuUserid() {
		return fuUserid;
	}

	public void setFuUserid(Long fuUserid) {
		this.fuUserid = fuUserid;
	}

	public Long getDealerId() {
		return dealerId;
	}

	public void setDealerId(Long dealerId) {
		this.dealerId = dealerId;
	}

	public Long getSaUserid() {
		return saUserid;
	}

	public void setSaUserid(Long saUserid) {
		this.saUserid = saUserid;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getSaNum() {
		return saNum;
	}

	public void setSaNum(String saNum) {
		this.saNum = saNum;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setProvinceRegion(String provinceRegion) {
		this.provinceRegion = provinceRegion;
	}

	/**
	 * The setters for the nested objects store the reference they are given, so later changes to
	 * that object show through the getter.
	 */
	private FuCarDealer fuCarDealer;

	public FuCarDealer getFuCarDealer() {
		return fuCarDealer;
	}

	public void setFuCarDealer(FuCarDealer fuCarDealer) {
		this.fuCarDealer = fuCarDealer;
	}

	private String saFrontPic;

	public String getSaFrontPic() {
		return saFrontPic;
	}

	public void setSaFrontPic(String saFrontPic) {
		this.saFrontPic = saFrontPic;
	}

	private FuSaJoinapplyDealer fuSaJoinapplyDealer;

	public FuSaJoinapplyDealer getFuSaJoinapplyDealer() {
		return fuSaJoinapplyDealer;
	}

	public void setFuSaJoinapplyDealer(FuSaJoinapplyDealer fuSaJoinapplyDealer) {
		this.fuSaJoinapplyDealer = fuSaJoinapplyDealer;
	}

	private FuUser fuUser;

	public FuUser getFuUser() {
		return fuUser;
	}

	public void setFuUser(FuUser fuUser) {
		this.fuUser = fuUser;
	}
	private String authState;
	private Date applyTime;
	private String authFeedback;

	public String getAuthState() {
		return authState;
	}

	public void setAuthState(String authState) {
		this.authState = authState;
	}

	/**
	 * This getter returns the stored Date itself, so a caller that mutates it changes this
	 * record's apply time.
	 */
	public Date getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(Date applyTime) {
		this.applyTime = applyTime;
	}

	public String getAuthFeedback() {
		return authFeedback;
	}

	public void setAuthFeedback(String authFeedback) {
		this.authFeedback = authFeedback;
	}
}

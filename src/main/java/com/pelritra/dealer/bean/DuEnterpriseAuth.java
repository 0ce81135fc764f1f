/*
 * Serializable enterprise authentication request: who applied, the company's name, type and
 * address, licence image references, and the reply with its time. Type and state are stored as raw
 * strings and turned into DealerType and AuthState enums only in their getters. Each getter has a
 * default for when the string is rejected as empty.
 */
package com.pelritra.dealer.bean;

import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.bean.enums.AuthState;
import com.pelritra.dealer.bean.enums.DealerType;

import java.io.Serializable;
import java.util.Date;

public class DuEnterpriseAuth implements Serializable {

	private Long authId;
	private Long userid;
	private String entName;
	private String entType;
	private String province;//地址（省）
	private String region;//地址（市）
	private String address;//地址（详细）
	
	private Date applyTime;//申请时间
	private String replyContent;
	private Date replyTime;
	
	private String entLicense;//营业执照
	private String entJobCredentials;//生产许可证（资质认证）
	private String authState;
	
	public Long getAuthId() {
		return authId;
	}
	public void setAuthId(Long authId) {
		this.authId = authId;
	}
	public Long getUserid() {
		return userid;
	}
	public void setUserid(Long userid) {
		this.userid = userid;
	}
	public String getEntName() {
		return entName;
	}
	public void setEntName(String entName) {
		this.entName = entName;
	}
	/**
	 * Falls back to ALL_STORE when notEmpty rejects the string; any other value must exactly match
	 * a DealerType name or valueOf throws IllegalArgumentException.
	 */
	public DealerType getEntType() {
		return StringUtils.notEmpty(entType)?DealerType.valueOf(entType):DealerType.ALL_STORE;
	}
	
	/**
	 * Exposes the stored string unchanged, including null, for callers that need it without enum
	 * conversion.
	 */
	public String getEntTypeStr(){
		return entType;
	}
	
	public void setEntType(String entType) {
		this.entType = entType;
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

	public String getEntLicense() {
		return entLicense;
	}
	public void setEntLicense(String entLicense) {
		this.entLicense = entLicense;
	}
	
	public String getEntJobCredentials() {
		return entJobCredentials;
	}
	public void setEntJobCredentials(String entJobCredentials) {
		this.entJobCredentials = entJobCredentials;
	}

	/**
	 * Same pattern as getEntType, defaulting to NOT_AUTH; an unmatched name, such as a lower-case
	 * one, throws IllegalArgumentException.
	 */
	public AuthState getAuthState() {
		return StringUtils.notEmpty(authState)?AuthState.valueOf(authState):AuthState.NOT_AUTH;
	}
	public String getReplyContent() {
		return replyContent;
	}
	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}
	/**
	 * Takes a String while the getter returns AuthState, so nothing is validated until the value
	 * is read.
	 */
	public void setAuthState(String authState) {
		this.authState = authState;
	}
	public Date getApplyTime() {
		return applyTime;
	}
	public void setApplyTime(Date applyTime) {
		this.applyTime = applyTime;
	}
	public Date getReplyTime() {
		return replyTime;
	}
	public void setReplyTime(Date replyTime) {
		this.replyTime = replyTime;
	}
	
}

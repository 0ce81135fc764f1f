/*
 * Serializable dealer record with the same location, legal-person, licence, authentication, count
 * and formatted-display fields as DealerInfo, plus the owning userid. Unlike DealerInfo it has no
 * enterprise, bank account, user face, username, dealer type, service phone or protocol fields, so
 * a field-by-field copy between the two must skip those. Every member is a plain getter/setter
 * pair. authState stays a raw string with no enum conversion or default.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class FuCarDealer implements Serializable {

	private Long dealerId;//经销商id
	/**
	 * Only this class, not DealerInfo, carries userid; like dealerId it is a boxed Long and stays
	 * null until set.
	 */
	private Long userid;//用户id
	private String dealerName;//经销商名
	private String address;//经销商地址
	private String region;//市
	private String province;//省
	/**
	 * Not computed from province and region. The setter stores whatever string it is given, so
	 * keeping the three aligned is the caller's job.
	 */
	private String provinceRegion;//省_市
	private Date joinTime;//入驻时间
	private Date createTime;
	private String elpName;
	private String elpIdcard;//法人身份证号
	private String elpIdcardFrontPic;//法人身份证正面照
	private String elpIdcardBackPic;//法人身份证反面照
	/**
	 * Image fields hold plain strings; nothing here checks their format.
	 */
	private String dealerLicensePic;//经营执照图片
	private String dealerNum;//工商执照号
	private String serviceTel;//服务电话
	private String contactPerson;//联系人
	/**
	 * Stored as a single string; nothing here splits or checks the longitude and latitude parts.
	 */
	private String longitudeLatitude;//经纬度
	/**
	 * Raw string: getAuthState returns it unchanged, null included, whereas DuEnterpriseAuth
	 * converts its state to an enum with a NOT_AUTH default.
	 */
	private String authState;//认证状态（NOT_AUTH未认证,APPLY_AUTH申请认证,AUTHED已认证,REAUTH重新认证,AUTH_FAIL认证失败,STORE_BLOCKED搜啊门店关闭）
	/**
	 * The Date getters and setters share the stored reference, so editing a returned Date changes
	 * this record.
	 */
	private Date applyTime;//申请认证时间
	/**
	 * An independent string; nothing clears it when authState changes.
	 */
	private String authFeedback;//审核失败原因
	
	/**
	 * Primitive int counters read 0 when never set, so callers cannot tell an absent count from a
	 * real zero.
	 */
	private int saNum;//专属卖车顾问数量
	private int appraiserNum;//评估师人数
	/**
	 * Stays null until set, unlike the int counters.
	 */
	private BigDecimal retailPrice;//零售底价
	private int allocNum;//可用分配次数
	private int surplusNum;//剩余（未交付)
	private int soldNum;//已交付
	private int quotationNum;//待处理报价
	
	
	/**
	 * Linked objects are stored by reference and returned as the same instances.
	 */
	private FuUser fuUser;//用户信息
	private FuSaJoinapplyDealer fuSaJoinapplyDealer;//专属卖车顾问
	
	/**
	 * Display strings are independent of applyTime and authState; callers must refresh them
	 * whenever those fields change.
	 */
	private String formatedApplyTime;
	private String formatedState;

	
	public String getLongitudeLatitude() {
		return longitudeLatitude;
	}
	public void setLongitudeLatitude(String longitudeLatitude) {
		this.longitudeLatitude = longitudeLatitude;
	}
	public String getContactPerson() {
		return contactPerson;
	}
	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}
	public String getAuthFeedback() {
		return authFeedback;
	}
	public void setAuthFeedback(String authFeedback) {
		this.authFeedback = authFeedback;
	}
	public Date getApplyTime() {
		return applyTime;
	}
	public void setApplyTime(Date applyTime) {
		this.applyTime = applyTime;
	}
	public String getFormatedApplyTime() {
		return formatedApplyTime;
	}
	public void setFormatedState(String formatedState) {
		this.formatedState = formatedState;
	}
	public String getProvinceRegion() {
		return provinceRegion;
	}
	public String getFormatedState() {
		return formatedState;
	}
	public void setFormatedApplyTime(String formatedApplyTime) {
		this.formatedApplyTime = formatedApplyTime;
	}
	public String getDealerLicensePic() {
		return dealerLicensePic;
	}
	public void setDealerLicensePic(String dealerLicensePic) {
		this.dealerLicensePic = dealerLicensePic;
	}
	public String getElpIdcardFrontPic() {
		return elpIdcardFrontPic;
	}
	public void setElpIdcardFrontPic(String elpIdcardFrontPic) {
		this.elpIdcardFrontPic = elpIdcardFrontPic;
	}
	public String getElpIdcardBackPic() {
		return elpIdcardBackPic;
	}
	public void setElpIdcardBackPic(String elpIdcardBackPic) {
		this.elpIdcardBackPic = elpIdcardBackPic;
	}
	public String getDealerName() {
		return dealerName;
	}
	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public Date getJoinTime() {
		return joinTime;
	}
	public void setJoinTime(Date joinTime) {
		this.joinTime = joinTime;
	}
	public Long getDealerId() {
		return dealerId;
	}
	public void setDealerId(Long dealerId) {
		this.dealerId = dealerId;
	}
	public Long getUserid() {
		return userid;
	}
	public void setUserid(Long userid) {
		this.userid = userid;
	}
	public String getElpIdcard() {
		return elpIdcard;
	}
	public void setElpIdcard(String elpIdcard) {
		this.elpIdcard = elpIdcard;
	}
	public String getDealerNum() {
		return dealerNum;
	}
	public void setDealerNum(String dealerNum) {
		this.dealerNum = dealerNum;
	}
	public String getServiceTel() {
		return serviceTel;
	}
	public void setServiceTel(String serviceTel) {
		this.serviceTel = serviceTel;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public String getElpName() {
		return elpName;
	}
	public void setElpName(String elpName) {
		this.elpName = elpName;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public void setProvinceRegion(String provinceRegion) {
		this.provinceRegion = provinceRegion;
	}
	public int getSaNum() {
		return saNum;
	}
	public void setSaNum(int saNum) {
		this.saNum = saNum;
	}
	public int getAppraiserNum() {
		return appraiserNum;
	}
	public void setAppraiserNum(int appraiserNum) {
		this.appraiserNum = appraiserNum;
	}
	public BigDecimal getRetailPrice() {
		return retailPrice;
	}
	public void setRetailPrice(BigDecimal retailPrice) {
		this.retailPrice = retailPrice;
	}
	public int getAllocNum() {
		return allocNum;
	}
	public void setAllocNum(int allocNum) {
		this.allocNum = allocNum;
	}
	public int getSurplusNum() {
		return surplusNum;
	}
	public void setSurplusNum(int surplusNum) {
		this.surplusNum = surplusNum;
	}
	public int getSoldNum() {
		return soldNum;
	}
	public void setSoldNum(int soldNum) {
		this.soldNum = soldNum;
	}
	public int getQuotationNum() {
		return quotationNum;
	}
	public void setQuotationNum(int quotationNum) {
		this.quotationNum = quotationNum;
	}
	public FuUser getFuUser() {
		return fuUser;
	}
	public void setFuUser(FuUser fuUser) {
		this.fuUser = fuUser;
	}
	public FuSaJoinapplyDealer getFuSaJoinapplyDealer() {
		return fuSaJoinapplyDealer;
	}
	public void setFuSaJoinapplyDealer(FuSaJoinapplyDealer fuSaJoinapplyDealer) {
		this.fuSaJoinapplyDealer = fuSaJoinapplyDealer;
	}
	/**
	 * Returns the stored state string as is; no default is applied, so an unset record gives null.
	 */
	public String getAuthState() {
		return authState;
	}
	public void setAuthState(String authState) {
		this.authState = authState;
	}


}

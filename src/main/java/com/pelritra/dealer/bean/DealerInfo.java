/*
 * Serializable dealer profile carrying store location, legal-person identity images, licence data,
 * authentication state, stock and staff counts, payout account details and linked user and advisor
 * objects. Almost every member is a plain getter/setter pair over its field. The exception is the
 * dealer type, which is stored as the raw string given to the setter and turned into a DealerType
 * enum only when read, falling back to ALL_STORE. No field is derived from another, so the caller
 * must fill in the formatted values and the combined province-region string.
 */
package com.pelritra.dealer.bean;

import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.bean.enums.DealerType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DealerInfo implements Serializable {

	/**
	 * The explicit version id keeps earlier serialized DealerInfo instances readable after
	 * recompiling; changing it breaks deserialization of stored copies.
	 */
	private static final long serialVersionUID = -638133300354521338L;
	private Long dealerId;//经销商id
	private String dealerName;//经销商名
	private String address;//经销商地址
	private String region;//市
	private String province;//省
	/**
	 * Stored on its own: setting province or region never updates this combined value, so callers
	 * must keep the three consistent.
	 */
	private String provinceRegion;//省_市
	private Date joinTime;//入驻时间
	private Date createTime;
	private String elpName;
	private String elpIdcard;//法人身份证号
	private String elpIdcardFrontPic;//法人身份证正面照
	private String elpIdcardBackPic;//法人身份证反面照
	private String dealerLicensePic;//经营执照图片
	private String dealerNum;//工商执照号
	private String serviceTel;//服务电话
	private String servicePhoneNumber;//客服电话
	private String contactPerson;//联系人
	/**
	 * Kept as a free string here; nothing in this class checks it against the listed states or
	 * converts it to an enum.
	 */
	private String authState;//认证状态（NOT_AUTH未认证,APPLY_AUTH申请认证,AUTHED已认证,REAUTH重新认证,AUTH_FAIL认证失败,STORE_BLOCKED搜啊门店关闭）
	private Date applyTime;//申请认证时间
	private String authFeedback;//审核失败原因
	
	/**
	 * These counters are primitive ints, so an unset count reads as 0 rather than null, and a
	 * missing value cannot be told apart from a real zero.
	 */
	private int saNum;//专属卖车顾问数量
	private int appraiserNum;//评估师人数
	/**
	 * Unlike the counts, the price is an object and stays null until set.
	 */
	private BigDecimal retailPrice;//零售底价
	private int allocNum;//可用分配次数
	private int surplusNum;//剩余（未交付)
	private int soldNum;//已交付
	private int quotationNum;//待处理报价
	private String entName;
	private String accountName;
	private String accountBankName;
	private String accountBankNo;
	private String userface;
	private String username;
	/**
	 * Raw enum name as supplied. Conversion happens in getDealerType, so an invalid string is
	 * accepted here and only fails when read.
	 */
	private String dealerType;
	
	/**
	 * Nested objects are held by reference; the getters return the same instances, so changes made
	 * through them show up here.
	 */
	private FuUser fuUser;//用户信息
	private FuSaJoinapplyDealer fuSaJoinapplyDealer;//专属卖车顾问
	
	/**
	 * Display strings set separately by callers. Nothing here formats applyTime or authState into
	 * them, so they can drift from the source fields.
	 */
	private String formatedApplyTime;
	private String formatedState;
	
	private String longitudeLatitude;//经纬度
	//是否同意协议
	private boolean agreeSaProtocol;
	
	public String getEntName() {
		return entName;
	}
	public void setEntName(String entName) {
		this.entName = entName;
	}
	public boolean getAgreeSaProtocol() {
		return agreeSaProtocol;
	}
	public void setAgreeSaProtocol(boolean agreeSaProtocol) {
		this.agreeSaProtocol = agreeSaProtocol;
	}
	public String getFormatedApplyTime() {
		return formatedApplyTime;
	}
	public void setFormatedApplyTime(String formatedApplyTime) {
		this.formatedApplyTime = formatedApplyTime;
	}
	public String getFormatedState() {
		return formatedState;
	}
	public void setFormatedState(String formatedState) {
		this.formatedState = formatedState;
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
	/**
	 * getJoinTime hands back the stored Date itself, so mutating it alters this profile.
	 */
	public Date getJoinTime() {
		return joinTime;
	}
	public void setJoinTime(Date joinTime) {
		this.joinTime = joinTime;
	}
	/**
	 * Boxed Long, so an unsaved dealer can have a null id; auto-unboxing it into a long would
	 * throw NullPointerException.
	 */
	public Long getDealerId() {
		return dealerId;
	}
	public void setDealerId(Long dealerId) {
		this.dealerId = dealerId;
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
	public String getProvinceRegion() {
		return provinceRegion;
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
	public String getAuthState() {
		return authState;
	}
	public void setAuthState(String authState) {
		this.authState = authState;
	}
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
	public String getContactPerson() {
		return contactPerson;
	}
	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}
	public String getLongitudeLatitude() {
		return longitudeLatitude;
	}
	public void setLongitudeLatitude(String longitudeLatitude) {
		this.longitudeLatitude = longitudeLatitude;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUserface() {
		return userface;
	}
	public void setUserface(String userface) {
		this.userface = userface;
	}
	public String getAccountBankName() {
		return accountBankName;
	}
	public void setAccountBankName(String accountBankName) {
		this.accountBankName = accountBankName;
	}
	public String getAccountBankNo() {
		return accountBankNo;
	}
	public void setAccountBankNo(String accountBankNo) {
		this.accountBankNo = accountBankNo;
	}
	public String getAccountName() {
		return accountName;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	
	/**
	 * Returns ALL_STORE when StringUtils.notEmpty rejects the stored string. Otherwise
	 * Enum.valueOf needs an exact, case-sensitive constant name, so "ALL_STORE" yields
	 * DealerType.ALL_STORE while "all_store" throws IllegalArgumentException. The getter returns
	 * an enum but the setter takes a String.
	 */
	public DealerType getDealerType() {
		return StringUtils.notEmpty(dealerType)? DealerType.valueOf(dealerType):DealerType.ALL_STORE;
	}
	public void setDealerType(String dealerType) {
		this.dealerType = dealerType;
	}
	/**
	 * Separate from serviceTel; each phone field is set and read on its own.
	 */
	public String getServicePhoneNumber() {
		return servicePhoneNumber;
	}
	public void setServicePhoneNumber(String servicePhoneNumber) {
		this.servicePhoneNumber = servicePhoneNumber;
	}


}

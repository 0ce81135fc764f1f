/*
 * Serializable data holder for one account's identity record: names, phone, ID card number,
 * enterprise name, image references, a captcha phone number and a stamp id, with a creation time.
 * Every member is a plain getter or setter pair, so nothing is validated, defaulted or derived,
 * and any field left unset reads back as null.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Description：电子印章信息
 * 
 */
public class ContractAccount implements Serializable{

	/**
	 * Fixed so that instances serialized earlier still deserialize after recompiling; changing it
	 * makes Java serialization reject old data with InvalidClassException.
	 */
	private static final long serialVersionUID = -1554183795391363167L;
	
	private Long accId;
	private String accName;
	private String accUserName;
	private String accPhoneNumber;
	private String accIdcardCode;
	private String entName;
	/**
	 * The getter and setter pass this Date reference through uncopied, so mutating the returned
	 * object changes this bean's stored time.
	 */
	private Date createTime;
	private String multiInoneCode;
	private String accIdcardFrontPic;	//身份证正面照
	private String accIdcardBackPic;	//身份证反面照
	private String multiInonePic;		//承载平台_多证合一图片
	private String delegatePic;	//授权书图片
	
	/**
	 * Held independently of accPhoneNumber; nothing here copies one into the other, so callers
	 * must set each one they need.
	 */
	private String receiveCaptchaPhoneNumber;
	/**
	 * Kept as a String, unlike the Long accId, so no numeric parsing happens in this class.
	 */
	private String stampId;

	public Long getAccId() {
		return accId;
	}

	public void setAccId(Long accId) {
		this.accId = accId;
	}

	public String getAccName() {
		return accName;
	}

	public void setAccName(String accName) {
		this.accName = accName;
	}

	public String getAccUserName() {
		return accUserName;
	}

	public void setAccUserName(String accUserName) {
		this.accUserName = accUserName;
	}

	public String getAccPhoneNumber() {
		return accPhoneNumber;
	}

	public void setAccPhoneNumber(String accPhoneNumber) {
		this.accPhoneNumber = accPhoneNumber;
	}

	public String getAccIdcardCode() {
		return accIdcardCode;
	}

	public void setAccIdcardCode(String accIdcardCode) {
		this.accIdcardCode = accIdcardCode;
	}

	public String getEntName() {
		return entName;
	}

	public void setEntName(String entName) {
		this.entName = entName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getMultiInoneCode() {
		return multiInoneCode;
	}

	public void setMultiInoneCode(String multiInoneCode) {
		this.multiInoneCode = multiInoneCode;
	}

	public String getAccIdcardFrontPic() {
		return accIdcardFrontPic;
	}

	public void setAccIdcardFrontPic(String accIdcardFrontPic) {
		this.accIdcardFrontPic = accIdcardFrontPic;
	}

	public String getAccIdcardBackPic() {
		return accIdcardBackPic;
	}

	public void setAccIdcardBackPic(String accIdcardBackPic) {
		this.accIdcardBackPic = accIdcardBackPic;
	}

	public String getMultiInonePic() {
		return multiInonePic;
	}

	public void setMultiInonePic(String multiInonePic) {
		this.multiInonePic = multiInonePic;
	}

	public String getDelegatePic() {
		return delegatePic;
	}

	public void setDelegatePic(String delegatePic) {
		this.delegatePic = delegatePic;
	}

	public String getReceiveCaptchaPhoneNumber() {
		return receiveCaptchaPhoneNumber;
	}

	public void setReceiveCaptchaPhoneNumber(String receiveCaptchaPhoneNumber) {
		this.receiveCaptchaPhoneNumber = receiveCaptchaPhoneNumber;
	}

	public String getStampId() {
		return stampId;
	}

	public void setStampId(String stampId) {
		this.stampId = stampId;
	}
}

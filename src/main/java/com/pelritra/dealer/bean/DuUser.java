/*
 * Holds one dealer user: identity, contact fields, the dealer link and two certification states.
 * Getters change the raw state strings into AuthState and mainBrand into a non-null string. The
 * other fields pass through unchanged, and the user's dealer details are held in the nested
 * fuCarDealerVo.
 */
package com.pelritra.dealer.bean;

import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.bean.enums.AuthState;

import java.io.Serializable;

/**
 * Dealer app user, as returned by login, signup and the user detail. The auth states are kept as
 * raw strings and read as enums, falling back to NOT_AUTH, so a new user reads as not certified.
 */
public class DuUser implements Serializable {

    /**
     * Numeric id; a primitive long, so 0 when the server sends none.
     */
    private long duUserid;
    /**
     * Session token carried with the user as sent by the server.
     */
    private String accessToken;
    private String phoneNumber;
    private String realname;
    private String userface;
    private String jobTitle;
    private String qq;
    private String wxid;
    private String address;
    //主营品牌，逗号分隔
    private String mainBrand;
    //个人实名认证状态
    private String authState;
    //企业认证状态
    private String authEntState;
    private long dealerId;
    /**
     * A primitive, so false when the field is absent.
     */
    private boolean admin;
    /**
     * Nested dealer details, stored and returned as set; null when never set.
     */
    private DealerInfo fuCarDealerVo;

    public long getDuUserid() {
        return duUserid;
    }

    public void setDuUserid(long duUserid) {
        this.duUserid = duUserid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getUserface() {
        return userface;
    }

    public void setUserface(String userface) {
        this.userface = userface;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWxid() {
        return wxid;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Never null: a user without brands gives "".
     */
    public String getMainBrand() {
        return mainBrand == null ? "" : mainBrand;
    }

    public void setMainBrand(String mainBrand) {
        this.mainBrand = mainBrand;
    }

    /**
     * Null or "" gives NOT_AUTH. A non-empty name that matches no AuthState constant throws
     * IllegalArgumentException.
     */
    public AuthState getAuthState() {
        return StringUtils.notEmpty(authState) ? AuthState.valueOf(authState) : AuthState.NOT_AUTH;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    /**
     * Enterprise state, read under the same rule as getAuthState and independent of it: a user can
     * be certified personally and not as an enterprise.
     */
    public AuthState getAuthEntState() {
        return StringUtils.notEmpty(authEntState) ? AuthState.valueOf(authEntState) : AuthState.NOT_AUTH;
    }

    public void setAuthEntState(String authEntState) {
        this.authEntState = authEntState;
    }

    /**
     * 0 when the user belongs to no dealer.
     */
    public long getDealerId() {
        return dealerId;
    }

    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public DealerInfo getFuCarDealerVo() {
        return fuCarDealerVo;
    }

    public void setFuCarDealerVo(DealerInfo fuCarDealerVo) {
        this.fuCarDealerVo = fuCarDealerVo;
    }
}

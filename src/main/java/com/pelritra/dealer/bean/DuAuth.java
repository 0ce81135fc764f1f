/*
 * Holds a person's certification data: the name, the ID card number, the enterprise name and three
 * photo fields. Its authState getter never returns null, so callers can switch on it directly.
 */
package com.pelritra.dealer.bean;

import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.bean.enums.AuthState;

import java.io.Serializable;

/**
 * Personal real-name certification. authState is kept as a raw string and read as an enum; empty
 * falls back to NOT_AUTH.
 */
public class DuAuth implements Serializable {

    private String realname;
    private String idcardNo;
    private String entName;
    //身份证正面照
    private String idcardFront;
    //身份证反面照
    private String idcardBack;
    //手持身份证照
    private String idcardLivingBody;
    /**
     * Raw state name, parsed only when getAuthState is called.
     */
    private String authState;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getIdcardFront() {
        return idcardFront;
    }

    public void setIdcardFront(String idcardFront) {
        this.idcardFront = idcardFront;
    }

    public String getIdcardBack() {
        return idcardBack;
    }

    public void setIdcardBack(String idcardBack) {
        this.idcardBack = idcardBack;
    }

    public String getIdcardLivingBody() {
        return idcardLivingBody;
    }

    public void setIdcardLivingBody(String idcardLivingBody) {
        this.idcardLivingBody = idcardLivingBody;
    }

    /**
     * Null or "" gives NOT_AUTH. A non-empty string matching no AuthState constant makes valueOf
     * throw IllegalArgumentException rather than fall back.
     */
    public AuthState getAuthState() {
        return StringUtils.notEmpty(authState) ? AuthState.valueOf(authState) : AuthState.NOT_AUTH;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }
}

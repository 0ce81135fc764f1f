/*
 * Holds one contract document as the server sends it. Its setters take raw strings, and its
 * getters turn the two status fields into enums on each read.
 */
package com.pelritra.dealer.bean;

import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.bean.enums.DocStatus;
import com.pelritra.dealer.bean.enums.SignatureStatus;

import java.io.Serializable;

/**
 * An electronic contract document of an order. docStatus and signatureStatus are kept as raw
 * strings and read as enums (null when empty).
 */
public class Contract implements Serializable {

    private long docId;
    private String docNo;
    private String docName;
    private String docStatus;
    /**
     * Display text sent by the server. It is never parsed, so it can differ from what getDocStatus
     * gives.
     */
    private String formatedDocStatus;
    private String signatureStatus;

    public long getDocId() {
        return docId;
    }

    public void setDocId(long docId) {
        this.docId = docId;
    }

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    /**
     * An empty or null docStatus gives null; a non-empty string that names no DocStatus constant
     * makes valueOf throw IllegalArgumentException.
     */
    public DocStatus getDocStatus() {
        return StringUtils.notEmpty(docStatus) ? DocStatus.valueOf(docStatus) : null;
    }

    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }

    public String getFormatedDocStatus() {
        return formatedDocStatus;
    }

    public void setFormatedDocStatus(String formatedDocStatus) {
        this.formatedDocStatus = formatedDocStatus;
    }

    /**
     * Same rule as getDocStatus: null when empty, and an exception for an unknown name.
     */
    public SignatureStatus getSignatureStatus() {
        return StringUtils.notEmpty(signatureStatus) ? SignatureStatus.valueOf(signatureStatus) : null;
    }

    public void setSignatureStatus(String signatureStatus) {
        this.signatureStatus = signatureStatus;
    }
}

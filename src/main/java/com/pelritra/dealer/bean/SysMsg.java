/*
 * Holds a message's title, body and send time; the read state lives in MessageUser.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * System message content shared by every user it is sent to.
 */
public class SysMsg implements Serializable {

    private String msgTitle;
    private String msgContent;
    /**
     * Kept as a Date; the wire format is set by the JSON mapper in use.
     */
    private Date sendTime;

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }
}

/*
 * Ties one SysMsg to a recipient. msgId identifies the delivery, and isRead is that recipient's
 * read flag.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;

/**
 * A system message as delivered to one user, with its read mark.
 */
public class MessageUser implements Serializable {

    private long msgId;
    private boolean isRead;
    private SysMsg sysMsg;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    /**
     * A primitive, so a message reads as unread when the server sends no flag.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public SysMsg getSysMsg() {
        return sysMsg;
    }

    public void setSysMsg(SysMsg sysMsg) {
        this.sysMsg = sysMsg;
    }
}

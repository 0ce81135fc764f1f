/*
 * Settlement progress: awaiting confirmation, unsettled, settled, then allocated. Each has a
 * Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 结算状态
 */
public enum  SettleStatus implements NameKeyEnum {

    WAIT_CONFIRM("待确认"),
    UNSETTLED("未结算"),
    SETTLED("已结算"),
    ALLOCATED("已清分");

    private String lable;

    SettleStatus(String label) {
        lable = label;
    }

    @Override
    public String getLabel() {
        return lable;
    }

    @Override
    public String getKey() {
        // The key is the constant name, e.g. "ALLOCATED".
        return this.name();
    }
}

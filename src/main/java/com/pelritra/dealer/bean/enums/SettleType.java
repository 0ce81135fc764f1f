/*
 * Direction of a settlement, receivable or payable, each with a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 结算类型
 */
public enum  SettleType implements NameKeyEnum {
    ACCOUNTS_RECEIVABLE("收款"),
    ACCOUNTS_PAYABLE("付款");

    private String lable;

    SettleType(String label) {
        lable = label;
    }

    @Override
    public String getLabel() {
        return lable;
    }

    @Override
    public String getKey() {
        // The key is the constant name, e.g. "ACCOUNTS_PAYABLE".
        return this.name();
    }
}

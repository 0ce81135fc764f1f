/*
 * The two payment channels, each with a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 支付类型
 */
public enum PayType implements NameKeyEnum {
    ALIPAY("支付宝"),
    WECHAT("微信");

    private String lable;

    PayType(String label) {
        lable = label;
    }

    @Override
    public String getLabel() {
        return lable;
    }

    @Override
    public String getKey() {
        // The key is the constant name, e.g. "WECHAT".
        return this.name();
    }
}

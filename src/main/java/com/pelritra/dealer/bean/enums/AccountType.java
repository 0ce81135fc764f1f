/*
 * Kinds of account holder: an individual member, a merchant, and two platform accounts for income
 * and regulatory funds. Each has a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 账户类型
 */
public enum AccountType implements NameKeyEnum {

    MEMBER("个人"),
    MERCHANT("商户"),
    PLATFORM_INCOME("平台收益户"),
    PLATFORM_REGULATORY("平台监管户");

    private String label;

    AccountType(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getKey() {
        // Returns the constant name as the key, e.g. "PLATFORM_INCOME".
        return this.name();
    }
}

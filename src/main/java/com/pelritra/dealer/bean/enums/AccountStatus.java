/*
 * Account open state: each constant carries a Chinese display label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 账户状态
 */
public enum AccountStatus implements NameKeyEnum {

    UNOPENED("未开通"),
    OPENED("已开通");

    private String label;

    AccountStatus(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getKey() {
        // The key is the constant name, such as "OPENED", so renaming a constant changes its key.
        return this.name();
    }
}

/*
 * Verification states, from not submitted through under review to passed or failed. Each has a
 * Chinese display label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 认证状态
 */
public enum AuthState implements NameKeyEnum {

    NOT_AUTH("未认证"),
    WAIT_AUTH("审核中"),
    AUTH_SUCCESS("合格"),
    AUTH_FAILURE("不合格");

    private String label;

    AuthState(String label) {
        this.label = label;
    }

    @Override
    public String getKey() {
        // The key is name(), e.g. "WAIT_AUTH", not the label text.
        return name();
    }

    @Override
    public String getLabel() {
        return label;
    }
}

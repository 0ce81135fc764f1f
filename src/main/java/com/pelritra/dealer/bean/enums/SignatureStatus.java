/*
 * Signing states: unsigned, signed or refused to sign. Each has a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 签约状态
 */
public enum SignatureStatus implements NameKeyEnum {

    UNSIGNED("未签署"),
    SIGNED("已签署"),
    CANCEL_SIGNATURE("拒绝签署");

    private String label;

    SignatureStatus(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getKey() {
        // The key is name(), e.g. "CANCEL_SIGNATURE", whose label means refused rather than
        // cancelled.
        return name();
    }
}

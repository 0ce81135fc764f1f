/*
 * Contract lifecycle states, from drafting through signing to finished, cancelled or expired. Each
 * has a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 合同状态
 */
public enum DocStatus implements NameKeyEnum {
    IN_DRAFT("起草中"),
    START_SIGNATURE("开始签署"),
    FINISH_SIGNATURE("签署完成"),
    CANCELLED_SIGNATURE("取消签署"),
    EXPIRATION("合同过期");

    private String label;

    DocStatus(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getKey() {
        // Returns the constant name as the key, e.g. "IN_DRAFT".
        return name();
    }
}

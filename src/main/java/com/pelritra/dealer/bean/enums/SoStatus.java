/*
 * Sales order states: pricing, awaiting payment, awaiting settlement, finished or cancelled. Each
 * has a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 销售订单状态
 */
public enum  SoStatus implements NameKeyEnum {
    DRAFTING("定价中"),
    NOT_PAY("待付款"),
    NOT_SETTLE("待结算"),
    FINISHED("已完结"),
    CANCELLED("已撤销");

    private String label;

    SoStatus(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public String getKey() {
        // The key is the constant name, e.g. "NOT_SETTLE".
        return this.name();
    }
}

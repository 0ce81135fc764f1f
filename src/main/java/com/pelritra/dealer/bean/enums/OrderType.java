/*
 * Distinguishes sales orders from purchase orders, each with a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 订单类型
 */
public enum  OrderType implements NameKeyEnum {

    ASOLD_ORDER("销售订单"),
    PURCHASE_ORDER("采购订单");

    private String lable;

    OrderType(String label) {
        lable = label;
    }

    @Override
    public String getLabel() {
        return lable;
    }

    @Override
    public String getKey() {
        // The key is the constant name, e.g. "ASOLD_ORDER".
        return this.name();
    }
}

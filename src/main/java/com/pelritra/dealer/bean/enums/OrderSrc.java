/*
 * Whether an order concerns a used or a new vehicle, with a Chinese label for each.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 订单来源
 */
public enum  OrderSrc implements NameKeyEnum {
    VEHICLE_USED("二手车"),
    VEHICLE_NEW("新车");

    private String lable;

    OrderSrc(String label) {
        lable = label;
    }

    @Override
    public String getLabel() {
        return lable;
    }

    @Override
    public String getKey() {
        // The key is the constant name, e.g. "VEHICLE_NEW".
        return this.name();
    }
}

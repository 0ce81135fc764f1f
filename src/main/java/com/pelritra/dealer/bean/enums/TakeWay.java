/*
 * How a vehicle is collected, at the store or in another city, each with a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 领取方式
 */
public enum  TakeWay implements NameKeyEnum {

    LOCAL("到店提车"),
    DISTANCE("异地提车");

    private String lable;

    TakeWay(String label) {
        lable = label;
    }

    @Override
    public String getLabel() {
        return lable;
    }

    @Override
    public String getKey() {
        // The key is the constant name, e.g. "DISTANCE".
        return this.name();
    }
}

/*
 * Whether a vehicle is stock on hand or a future delivery, with one Chinese label per constant.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 现货/期货
 */
public enum CarState implements NameKeyEnum {

    FUTURES("期货"),
    SPOT("现货");

    private String label;

    CarState(String label) {
        this.label = label;
    }
    @Override
    public String getKey() {
        // The key equals the constant name.
        return name();
    }

    @Override
    public String getLabel() {
        return label;
    }
}

/*
 * Sale state of a warranty card, on sale or off the shelves, each with a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 保修卡销售状态
 */
public enum  VehicleWarrantyStatus implements NameKeyEnum {

    ON_SHELVES("售卖中"),
    OFF_SHELVES("已下架");

    private String label;

    VehicleWarrantyStatus(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getKey() {
        // The key is the constant name, e.g. "ON_SHELVES".
        return this.name();
    }
}

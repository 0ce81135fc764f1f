/*
 * Warranty coverage kinds: three major components, the whole vehicle, or whole-vehicle three
 * guarantees. Each has a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 保修类型
 */
public enum  VehicleWarrantyType implements NameKeyEnum {
    THREE_PART_REPAIR("三大件保修"),
    ALL_REPAIR("整车保修"),
    ALL_THREE_GUARANTEES("整车三包");

    private String label;

    VehicleWarrantyType(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getKey() {
        // The key is the constant name, e.g. "ALL_REPAIR".
        return this.name();
    }
}

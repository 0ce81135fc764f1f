/*
 * Market specification of a vehicle: US, Mexican, Middle Eastern, Canadian, European or Chinese.
 * Each has a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 车辆版本
 */
public enum CarVersion implements NameKeyEnum {

    AMERICA("美规"),
    MEXICO("墨版"),
    MIDE("中东版"),
    CANADA("加规"),
    EUROPE("欧规"),
    CHINA("中规/国产");

    private String label;

    CarVersion(String label) {
        this.label = label;
    }

    @Override
    public String getKey() {
        // The key is the constant name, e.g. "MIDE".
        return name();
    }

    @Override
    public String getLabel() {
        return label;
    }
}

/*
 * How a vehicle configuration item is offered: optional, standard, absent, or read as a value.
 * Each has a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 配置类型
 */
public enum  VehicleAttrType implements NameKeyEnum{

    OPTIONAL("选配"),
    STANDARD("标配"),
    NONE("无"),
    READ_VALUE("取值");

    private String label;

    VehicleAttrType(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getKey() {
        // The key is the constant name.
        return this.name();
    }
}

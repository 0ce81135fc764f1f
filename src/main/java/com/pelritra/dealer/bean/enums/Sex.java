/*
 * Gender values, male and female, with Chinese labels.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 性别
 */
public enum Sex implements NameKeyEnum {

    MALE("男"),
    FEMALE("女");

    private String lable;

    Sex(String label) {
        lable = label;
    }

    @Override
    public String getLabel() {
        return lable;
    }

    @Override
    public String getKey() {
        // The key is the constant name.
        return this.name();
    }
}

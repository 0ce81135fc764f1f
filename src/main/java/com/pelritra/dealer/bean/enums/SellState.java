/*
 * Listing states for goods: on sale, taken off the shelf or disabled. Each has a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 销售状态
 */
public enum  SellState implements NameKeyEnum{

    SELLING("售卖中"),
    OFF_SHELVES("已下架"),
    DISABLED("已禁用");

    private String label;

    SellState(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public String getKey() {
        // The key is the constant name, e.g. "OFF_SHELVES".
        return this.name();
    }
}

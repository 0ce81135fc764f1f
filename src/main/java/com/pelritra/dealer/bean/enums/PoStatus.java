/*
 * Purchase order states: purchasing, awaiting payment, finished or cancelled. Each has a Chinese
 * label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 采购订单状态
 */
public enum  PoStatus implements NameKeyEnum {
    PURCHASING("采购中"),
    NOT_PAY("待付款"),
    FINISHED("已完结"),
    CANCELLED("已撤销");

    private String label;

    PoStatus(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public String getKey() {
        // The key is the constant name; the key NOT_PAY also occurs in SoStatus and OrderStatus.
        return this.name();
    }
}

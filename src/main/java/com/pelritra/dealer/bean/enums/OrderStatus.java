/*
 * Order payment states: unpaid, paid, cancelled, refund and completed. Each holds a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 订单状态
 */
public enum  OrderStatus implements NameKeyEnum {
    NOT_PAY("未付款"),
    PREPAY_PAID("已付款"),
    CANCELED("已取消"),
    APPLY_REFUND("退款"),
    SUCCESSFUL("交易成功");

    private String lable;

    OrderStatus(String label) {
        lable = label;
    }

    @Override
    public String getLabel() {
        return lable;
    }

    @Override
    public String getKey() {
        // The key is name(), e.g. "PREPAY_PAID", independent of the label text.
        return this.name();
    }
}

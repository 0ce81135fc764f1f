/*
 * Stages of a vehicle quality insurance policy: awaiting confirmation, underwriting, payment and
 * issuance, then cancelled or insured. Each has a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 车质保险状态
 */
public enum  OrderVehicleQaStatus implements NameKeyEnum {
    WAIT_FOR_CONFIRM("待确认"),
    WAIT_FOR_REVIEW("待核保"),
    WAIT_FOR_PAY("待支付"),
    WAIT_FOR_TICKET("待出单"),
    CANCELLED("已取消"),
    SUCCESSFUL("投保成功");

    private String lable;

    OrderVehicleQaStatus(String label) {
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

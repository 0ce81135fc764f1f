/*
 * The party something applies to: user, dealer, provider, others or the platform income account.
 * Each has a Chinese label.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 使用方
 */
public enum  TargetUserType implements NameKeyEnum {
    FU_USER("用户"),
    DEALER("经销商（易极付）"),
    PROVIDER("供应商（易极付）"),
    OTHERS("其他"),
    /**
     * The constants and labels match SettleTargetUserType one for one.
     */
    PLATFORM_INCOME("平台收益账户（易极付）")
    ;

    private String lable;

    TargetUserType(String label) {
        lable = label;
    }

    @Override
    public String getLabel() {
        return lable;
    }

    @Override
    public String getKey() {
        return this.name();
    }
}

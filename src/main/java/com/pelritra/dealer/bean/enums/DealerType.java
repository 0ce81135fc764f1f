/*
 * Dealer categories, each holding a full Chinese label and a shorter tag.
 */
package com.pelritra.dealer.bean.enums;

import com.pelritra.dealer.bean.obj.NameKeyEnum;

/**
 * 经销商类型
 */
public enum  DealerType implements NameKeyEnum {
    FOUR_S_STORE("4S门店", "4S"),
    ALL_STORE("综合展厅","展厅"),
    TRADE_COMPANY("港口商家", "港口"),
    RESOURCE_COMPANY("资源公司", "资源");

    private String lable;
    /**
     * The tag is the short form of the label; for example, FOUR_S_STORE has the label "4S门店" and
     * the tag "4S".
     */
    private String tag;
    private DealerType(String l, String t) {
        lable = l;
        tag = t;
    }
    public String getLabel() {
        return lable;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String getKey() {
        // The key is the constant name.
        return name();
    }
}

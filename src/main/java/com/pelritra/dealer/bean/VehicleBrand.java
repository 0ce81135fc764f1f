/*
 * Holds a brand's id, name, logo URL and initials. It feeds InitialsAdapter through
 * getItemInitials and getItemName, and keeps a selected flag for picking brands.
 */
package com.pelritra.dealer.bean;

import com.pelritra.dealer.prolate.adapter.InitialsAdapter;

import java.io.Serializable;

/**
 * A vehicle brand. initials is the pinyin initial the brand list is grouped by.
 */
public class VehicleBrand implements Serializable, InitialsAdapter.InitialsItem {

    private long brandId;
    private String brandName;
    private String brandLogo;
    private String initials;
    private boolean selected;

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    /**
     * Returns initials unchanged; InitialsAdapter lowercases the first trimmed character, so
     * "Audi" with initials "A" groups under "a".
     */
    @Override
    public String getItemInitials() {
        return initials;
    }

    @Override
    public String getItemName() {
        return brandName;
    }

    /**
     * Not part of InitialsItem; the flag is held only in memory and is not among the server's
     * fields.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Holds a region for the city list. getItemInitials and getItemName feed InitialsAdapter's
 * grouping, while selected carries the pick state through SelectorItem.
 */
package com.pelritra.dealer.bean;

import com.pelritra.dealer.bean.obj.SelectorItem;
import com.pelritra.dealer.prolate.adapter.InitialsAdapter;

/**
 * A province or city. initials is the pinyin initial the city list is grouped by.
 */
public class Region implements InitialsAdapter.InitialsItem, SelectorItem {

    private int regionId;
    private String regionName;
    private String initials;
    /**
     * Held only in memory; it is not among the server's fields.
     */
    private boolean selected;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    /**
     * InitialsAdapter groups by the lowercased first character of the trimmed value, so "BJ" falls
     * under "b", and null or blank falls under "#".
     */
    @Override
    public String getItemInitials() {
        return initials;
    }

    @Override
    public String getItemName() {
        return regionName;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

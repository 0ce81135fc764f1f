/*
 * Describes one vehicle level through an id, a name, an icon string and a selection flag.
 * getImage, getTitle and getId return the same data again as an Android Uri parsed from the icon,
 * as the name, and as the id in primitive long form.
 */
package com.pelritra.dealer.bean;

import android.net.Uri;

public class VehicleLevel {

    private static final long serialVersionUID = -983982200421507472L;

    private Long levelId;

    private String levelName;

    private String levelIcon;

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public Long getLevelId() {
        return levelId;
    }

    public void setLevelId(Long levelId) {
        this.levelId = levelId;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public Uri getImage() {
        return Uri.parse(getLevelIcon());
    }

    public String getTitle() {
        return getLevelName();
    }

    /**
     * levelId must be set before this is called, because unboxing a null Long into long throws
     * NullPointerException.
     */
    public long getId() {
        return getLevelId();
    }

}

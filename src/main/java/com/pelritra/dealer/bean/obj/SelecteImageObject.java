/*
 * Adds a selected flag to a Drawee-displayable parcelable image.
 */
package com.pelritra.dealer.bean.obj;

public interface SelecteImageObject extends DraweeViewObject {
    boolean isSelected();

    void setSelected(boolean selected);
}

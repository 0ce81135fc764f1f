/*
 * A named, selectable list entry that can be serialized.
 */
package com.pelritra.dealer.bean.obj;

import java.io.Serializable;

public interface SelectorItem extends Serializable {
    String getItemName();

    boolean isSelected();

    void setSelected(boolean selected);
}

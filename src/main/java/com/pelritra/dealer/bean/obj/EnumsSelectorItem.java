/*
 * Turns enum constants that implement NameKeyEnum into selectable list items. Each item carries
 * the constant's label, key and the constant itself, plus a mutable selected flag.
 */
package com.pelritra.dealer.bean.obj;

import java.util.ArrayList;

public class EnumsSelectorItem implements SelectorItem {

    /**
     * Package-private so NoneSelectorItem can set name without going through an enum constant.
     */
    String name;
    boolean selected;
    String key;
    NameKeyEnum obj;

    public EnumsSelectorItem() {

    }

    public EnumsSelectorItem(NameKeyEnum obj) {
        this.name = obj.getLabel();
        this.key = obj.getKey();
        this.obj = obj;
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public NameKeyEnum getNameKeyEnum() {
        return obj;
    }

    public static ArrayList<EnumsSelectorItem> asArray(Class<?> clz) {
        ArrayList<EnumsSelectorItem> result = new ArrayList<>();
        // clz must be an enum class; otherwise getEnumConstants returns null and the loop throws.
        // Constants that don't implement NameKeyEnum are skipped, and the rest keep declaration
        // order.
        Object[] objs = clz.getEnumConstants();
        for (Object obj : objs) {
            if (obj instanceof NameKeyEnum)
                result.add(new EnumsSelectorItem((NameKeyEnum) obj));
        }
        return result;
    }
}

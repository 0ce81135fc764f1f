/*
 * Selector item that can hold only a label, leaving key and the enum constant null.
 */
package com.pelritra.dealer.bean.obj;

public class NoneSelectorItem extends EnumsSelectorItem {
    public NoneSelectorItem() {

    }

    public NoneSelectorItem(String lable) {
        this.name = lable;
    }

    public NoneSelectorItem(NameKeyEnum obj) {
        super(obj);
    }
}

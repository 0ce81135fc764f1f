/*
 * Gives an enum constant a key and a display label, which EnumsSelectorItem copies into its items.
 */
package com.pelritra.dealer.bean.obj;

public interface NameKeyEnum {
    String getKey();

    String getLabel();
}

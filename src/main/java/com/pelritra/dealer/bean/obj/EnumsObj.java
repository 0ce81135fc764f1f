/*
 * An enum declared with no constants, so values() is always empty.
 */
package com.pelritra.dealer.bean.obj;

public enum EnumsObj {
    ;
}

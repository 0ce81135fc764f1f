// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.utils;

public class StringUtils {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean notEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * False for null and for a value whose text is "".
     */
    public static boolean notEmpty(Object value) {
        return value != null && notEmpty(value.toString());
    }
}

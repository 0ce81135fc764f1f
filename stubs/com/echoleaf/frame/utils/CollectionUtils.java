// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.utils;

import java.util.Collection;

public class CollectionUtils {

    /**
     * Whether the collection holds an element equal to value; false for a null collection.
     */
    public static boolean inCollection(Object value, Collection<?> collection) {
        return collection != null && collection.contains(value);
    }
}

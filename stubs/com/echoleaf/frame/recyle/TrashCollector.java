// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.recyle;

import java.lang.reflect.Field;

/**
 * Recycles the @TrashMonitor fields of an object, including those declared in its superclasses.
 */
public class TrashCollector {

    /**
     * Each annotated field that holds a Trash is recycled; null values and values that are not
     * Trash are skipped. The fields keep their values, so running this twice recycles the same
     * objects twice.
     */
    public static void recycle(Object owner) {
        if (owner == null) {
            return;
        }
        for (Class<?> cls = owner.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (!field.isAnnotationPresent(TrashMonitor.class)) {
                    continue;
                }
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(owner);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (value instanceof Trash && value != owner) {
                    ((Trash) value).recycle();
                }
            }
        }
    }
}

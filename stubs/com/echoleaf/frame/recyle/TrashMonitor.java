// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.recyle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field whose value TrashCollector recycles together with its owner.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TrashMonitor {
}

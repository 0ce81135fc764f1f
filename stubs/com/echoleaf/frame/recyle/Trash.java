// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.recyle;

/**
 * Something that holds resources and releases them in recycle(). recycle() may be called more
 * than once.
 */
public interface Trash {
    void recycle();
}

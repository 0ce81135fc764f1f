// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.support.controller;

import android.view.MotionEvent;

/**
 * Watches the touch events that a SupportActivity or SupportFragmentActivity dispatches. It
 * never consumes them.
 */
public interface TouchEventController {
    void processEvent(MotionEvent event);
}

// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.support.controller;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * Finishes the activity on a rightward swipe that starts at its left edge and covers at least a
 * third of its width, more horizontally than vertically. Seeing the same event twice changes
 * nothing.
 */
public class SwipeBackController implements TouchEventController {
    private static final float EDGE_DP = 30f;
    private final Activity activity;
    private boolean tracking;
    private float startX;
    private float startY;

    public SwipeBackController(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void processEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float edge = EDGE_DP * activity.getResources().getDisplayMetrics().density;
                tracking = event.getX() <= edge;
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    float dx = event.getX() - startX;
                    float dy = Math.abs(event.getY() - startY);
                    int width = activity.getWindow().getDecorView().getWidth();
                    if (width <= 0) {
                        width = activity.getResources().getDisplayMetrics().widthPixels;
                    }
                    if (dx > width / 3f && dx > dy) {
                        activity.finish();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
                tracking = false;
                break;
            default:
                break;
        }
    }
}

// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.support;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.view.MotionEvent;

import com.echoleaf.frame.recyle.TrashCollector;
import com.echoleaf.frame.support.controller.TouchEventController;
import com.echoleaf.frame.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity: mContext is the activity itself, touch events are shown to the added
 * controllers, and the @TrashMonitor fields are recycled on onDestroy(), once the views are gone.
 */
public class SupportFragmentActivity extends FragmentActivity {
    protected Activity mContext = this;
    private final List<TouchEventController> touchEventControllers = new ArrayList<>();

    public void toastMessage(String message) {
        ViewUtils.toastMessage(this, message);
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void addTouchEventController(TouchEventController controller) {
        touchEventControllers.add(controller);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (TouchEventController controller : touchEventControllers) {
            controller.processEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        TrashCollector.recycle(this);
        touchEventControllers.clear();
        super.onDestroy();
    }
}

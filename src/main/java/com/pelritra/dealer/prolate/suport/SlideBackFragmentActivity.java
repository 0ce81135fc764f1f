/*
 * Adds swipe-back gesture handling to StubFragmentActivity. Any setContentView overload creates
 * and registers one SwipeBackController. dispatchTouchEvent also hands each touch event to the
 * controller before normal dispatch, and onDestroy clears the reference.
 */
package com.pelritra.dealer.prolate.suport;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.echoleaf.frame.support.controller.SwipeBackController;

public class SlideBackFragmentActivity extends StubFragmentActivity {

	private SwipeBackController swipeBackController;
	

	
	protected void initSwipBackController() {
		// The null check keeps repeated setContentView calls from registering a second controller.
		if (swipeBackController == null) {
			swipeBackController = new SwipeBackController(this);
			addTouchEventController(swipeBackController);
	    }
	}
	
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
	    super.setContentView(view, params);
	    initSwipBackController();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initSwipBackController();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		initSwipBackController();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Events that arrive before any setContentView or after onDestroy skip the controller. The
		// return value of processEvent is not used, so the result is always the superclass's
		// dispatch result.
		if(swipeBackController != null) {
			swipeBackController.processEvent(event);
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onDestroy() {
		swipeBackController = null;
		super.onDestroy();
	}
	
	
}

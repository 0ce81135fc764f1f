/*
 * Adds swipe-back gesture handling to StubActivity. Whichever setContentView overload runs, it
 * creates one SwipeBackController and registers it through addTouchEventController, and onDestroy
 * drops the reference before the superclass teardown.
 */
package com.pelritra.dealer.prolate.suport;

import android.view.View;
import android.view.ViewGroup;

import com.echoleaf.frame.support.controller.SwipeBackController;

public class SlideBackActivity extends StubActivity {

	private SwipeBackController swipeBackController;
	

	
	protected void initSwipBackController() {
		// The null check makes repeated setContentView calls register only one controller.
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
	protected void onDestroy() {
		swipeBackController = null;
		super.onDestroy();
	}
	
	
}

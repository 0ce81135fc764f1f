/*
 * Base activity that wraps its context with Calligraphy for font injection. After
 * setContentView(int), it binds the view with id header when that view is a HeaderView. On every
 * onStart, it reports a screen view to the app's default analytics Tracker under the name from
 * getPageTitle.
 */
package com.pelritra.dealer.prolate.suport;

import android.content.Context;
import android.view.View;

import com.echoleaf.frame.support.SupportActivity;
import com.echoleaf.frame.utils.StringUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class StubActivity extends SupportActivity {
	private HeaderView header;
	private boolean reportAble = true;
	private String customTitle;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	/**
	 * Only this overload looks up the header; the View-based overloads are not overridden here, so
	 * getHeader() stays null after them.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		
		initHeader();
	}
	
	private void initHeader(){
		View header = findViewById(R.id.header);
		// The header view also gets its status-bar simulation applied here.
		if(header != null && header instanceof HeaderView) {
			this.header = (HeaderView)header;
			this.header.simulateStatusBar(this);
		}
	}

	protected HeaderView getHeader(){
		return header;
	}

	@Override
	protected void onStart() {
		super.onStart();
		if(isReportAble()) {
			Tracker t = AppContext.getInstance().getDefaultTracker();
			t.setScreenName(getPageTitle());
			t.send(new HitBuilders.ScreenViewBuilder().build());
		}
	}

	/**
	 * Priority is a non-empty custom title, then the header's title text, then the fully qualified
	 * class name. For example, with no custom title and no header, the result is the class name.
	 */
	public String getPageTitle() {
		if(StringUtils.isEmpty(customTitle)) {
			View headerView = findViewById(R.id.header);
			if(headerView != null && headerView instanceof HeaderView) {
				return ((HeaderView) headerView).getTitle().getText().toString();
			}
		} else {
			return customTitle;
		}
		return getClass().getName();
	}

	public void setReportAble(boolean reportAble) {
		this.reportAble = reportAble;
	}

	public boolean isReportAble() {
		return reportAble;
	}

	public void setCustomTitle(String customTitle) {
		this.customTitle = customTitle;
	}
}

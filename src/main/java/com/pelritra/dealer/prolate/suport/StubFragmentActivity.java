/*
 * Fragment-activity base that mirrors StubActivity. It wraps the context with Calligraphy, binds a
 * HeaderView with id header after setContentView(int), and reports a screen view to the app's
 * default Tracker on every onStart, named by getPageTitle.
 */
package com.pelritra.dealer.prolate.suport;

import android.content.Context;
import android.view.View;

import com.echoleaf.frame.support.SupportFragmentActivity;
import com.echoleaf.frame.utils.StringUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class StubFragmentActivity extends SupportFragmentActivity{
	private HeaderView header;
	private boolean reportAble = true;
	private String customTitle;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Sent on each onStart, not once per creation; setReportAble(false) before onStart
		// suppresses it.
		if(isReportAble()) {
			Tracker t = AppContext.getInstance().getDefaultTracker();
			t.setScreenName(getPageTitle());
			t.send(new HitBuilders.ScreenViewBuilder().build());
		}
	}

	/**
	 * Only this overload runs initHeader; the View-based overloads are not overridden here, so
	 * getHeader() stays null after them.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initHeader();
	}

	protected HeaderView getHeader(){
		return header;
	}

	/**
	 * A non-empty custom title wins, then the header's title text, then the fully qualified class
	 * name when there is no HeaderView.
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

	private void initHeader(){
		View header = findViewById(R.id.header);
		// The instanceof test already rules out null; a view with id header that is not a
		// HeaderView leaves the header field unset.
		if(header != null && header instanceof HeaderView) {
			this.header = (HeaderView)header;
			this.header.simulateStatusBar(this);
		}
	}

	public void setCustomTitle(String customTitle) {
		this.customTitle = customTitle;
	}

}

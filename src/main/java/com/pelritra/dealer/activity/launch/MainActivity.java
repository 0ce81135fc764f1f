package com.pelritra.dealer.activity.launch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.utils.StatusBarUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.UcenterFragment;
import com.pelritra.dealer.activity.cservice.ServiceFragment;
import com.pelritra.dealer.activity.index.IndexFragment;
import com.pelritra.dealer.activity.message.MessageFragment;
import com.pelritra.dealer.prolate.suport.StubFragmentActivity;
import com.pelritra.dealer.prolate.view.NestRadioGroup;

import java.util.HashMap;

/**
 * Hosts the four tab fragments and switches between them by hide and show. It also reloads them
 * when a login, logout or reload broadcast arrives.
 */
public class MainActivity extends StubFragmentActivity {
	public static final int REVIEW_BROKER_REQUEST_CODE = 4;
	public static final String INDEX_FRAGMENT_KEY = "index_page_fragment";
	public static final String SERVICE_FRAGMENT_KEY = "service_page_fragment";
	public static final String UCENTER_FRAGMENT_KEY = "ucenter_page_fragment";
	public static final String MESSAGE_FRAGMENT_KEY = "message_page_fragment";
	public static final String MESSAGE_COUNT_CHANGED_ACTION = "com.monster.carban.MESSAGE_COUNT_CHANGED_ACTION";
	public static final String ACCOUNT_LOGIN_ACTION = "com.monster.carban.ACCOUNT_LOGIN_ACTION";
	public static final String ACCOUNT_LOGOUT_ACTION = "com.monster.carban.ACCOUNT_LOGOUT_ACTION";
	public static final String RELOAD_CURRENT_PAGE = "com.monster.carban.RELOAD_CURRENT_PAGE";
	@BindView(R.id.index_bar) RadioButton indexBar;
	@BindView(R.id.index_bar_gropups) NestRadioGroup indexBarGropups;
	@BindView(R.id.has_unread) View hasUnread;
	@BindView(R.id.index_bar_checked)
	ImageView indexBarChecked;
	private MessageReceiver mMessageReceiver;
	/**
	 * Tab fragments keyed by the *_FRAGMENT_KEY tags; getFragment fills this on first use.
	 */
	private HashMap<String, Fragment> mChildFragments = new HashMap<>();
	public static final String ITEM_BAR = "itemBar";
	public static final int CREATE_OREDER_REQUEST_CODE = 3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		StatusBarUtil.setPermeateStyle(this);
		ButterKnife.bind(this);
		this.setReportAble(false);
		init();
	}

	/**
	 * Left empty and super is not called, so no fragment state is saved. After recreation
	 * getFragment builds fresh tab fragments.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
    }

	@Override
	protected void onDestroy() {
		// Pairs with the registration in init, so the receiver lives exactly as long as the
		// activity.
		unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}

	private void init() {
		registerMessageReceiver();
		 // The plain index radio is disabled; taps go to index_bar_button, whose onViewClicked
		 // checks it instead.
		 indexBar.setEnabled(false);
		 indexBar.setClickable(false);
		 indexBar.setFocusable(false);
		indexBarGropups.setOnCheckedChangeListener(onCheckedChangeListener);
	}
	NestRadioGroup.OnCheckedChangeListener onCheckedChangeListener=new NestRadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(NestRadioGroup group,final int checkedId) {
			// Starts from the current tag, so an unmatched id leaves the shown page as is and
			// showFragment does nothing.
			String tag = showTag;
			// Any other tab restores the plain index icon that the index case swaps for its
			// checked image.
			if (checkedId!=R.id.index_bar){
				indexBar.setVisibility(View.VISIBLE);
				indexBarChecked.setVisibility(View.GONE);
			}
			switch (checkedId) {
				case R.id.index_bar:
					tag = INDEX_FRAGMENT_KEY;
					indexBar.setVisibility(View.INVISIBLE);
					indexBarChecked.setVisibility(View.VISIBLE);
					break;
				case R.id.service_bar:
					tag = SERVICE_FRAGMENT_KEY;
					break;
				case R.id.message_bar:
					tag = MESSAGE_FRAGMENT_KEY;
					hasUnread.setVisibility(View.GONE);
					break;
				case R.id.ucenter_bar:
					tag = UCENTER_FRAGMENT_KEY;
					break;
				default:
					break;
			}
			// Stored in the intent so onResume selects this tab again.
			getIntent().putExtra(ITEM_BAR,checkedId);
			showFragment(tag);
		}
	};
	@Override
	protected void onNewIntent(Intent intent) {
		// Without this, getIntent keeps the old intent and onResume would ignore an ITEM_BAR sent
		// with the new launch.
		setIntent(intent);
		super.onNewIntent(intent);
		
	}
	@Override
	protected void onResume() {
		// Defaults to the index tab when no tab was stored.
		int page =getIntent().getIntExtra(ITEM_BAR,R.id.index_bar);
		if (page==R.id.index_bar){
			indexBar.setVisibility(View.INVISIBLE);
			indexBarChecked.setVisibility(View.VISIBLE);
			Fragment fragment = getFragment(INDEX_FRAGMENT_KEY);
			if (fragment!=null&&fragment instanceof IndexFragment){
				((IndexFragment) fragment).scrollTop();
			}
		}
		indexBarGropups.check(page);
		
		// The update check runs on every resume, but only for a logged-in user.
		if (AppContext.getInstance().isLogged()){
			AppContext.getInstance().checkUpdate(mContext);
		}
		super.onResume();
	}
	/**
	 * Empty until the first tab is shown, so the first showFragment call always proceeds and finds
	 * no old fragment.
	 */
	private String showTag = "";
	private FragmentManager mFragmentManager;

	/**
	 * Does nothing when tag is already shown, so reselecting a tab neither reloads nor tracks it
	 * again.
	 */
	private void showFragment(String tag) {
		if (tag.equals(showTag) == false) {
			if (mFragmentManager == null) mFragmentManager = getSupportFragmentManager();
			FragmentTransaction mCurTransaction = mFragmentManager.beginTransaction();
			Fragment oldFrament = mChildFragments.get(showTag);
			if (oldFrament != null && oldFrament.isVisible()) {
				mCurTransaction.hide(oldFrament);
			}

			Fragment fragment = getFragment(tag);
			if (fragment.isAdded() == false) mCurTransaction.add(R.id.main_fragment_container, fragment);
			if (fragment.isHidden()) mCurTransaction.show(fragment);
			showTag = tag;
			if (mCurTransaction != null) {
				mCurTransaction.commit();
				// Runs the commit now so the fragment is attached before reload() below.
				mFragmentManager.executePendingTransactions();
			}
			if (fragment.isDetached() == false || fragment.getActivity() != null) {
				if (fragment instanceof ReloadPage) {
					ReloadPage page = (ReloadPage) fragment;
					// Reloads once per flag; a login, logout or reload broadcast sets the flag
					// again.
					if (page.isReloadable()) {
						page.reload();
						page.setReloadable(false);
					}
					Tracker tracker = AppContext.getInstance().getDefaultTracker();
					tracker.setScreenName(page.getPageTitle());
                    tracker.send(new HitBuilders.ScreenViewBuilder().build());
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private <F extends Fragment> F getFragment(String tag) {
		Fragment fragment = null;
		if (mChildFragments.containsKey(tag)) {
			fragment = mChildFragments.get(tag);
			// A cached fragment that is detached and has lost its activity is replaced by a new
			// one.
			if (fragment != null && (!fragment.isDetached() || fragment.getActivity() != null)) {
				return (F) fragment;
			}
		}
		fragment = null;
		if (tag.equals(INDEX_FRAGMENT_KEY)) {
			fragment = new IndexFragment();
		}
		if (tag.equals(MESSAGE_FRAGMENT_KEY)) {
            fragment = new MessageFragment();
		}
		if (tag.equals(SERVICE_FRAGMENT_KEY)) {
            fragment = new ServiceFragment();
		}

		if (tag.equals(UCENTER_FRAGMENT_KEY)) {
            fragment = new UcenterFragment();
		}

		mChildFragments.put(tag, fragment);
		return (F) fragment;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rtn = false;

		// The first back press opens the home screen instead of finishing, so this activity stays
		// in the stack. The press is still not reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent i= new Intent(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_HOME);
			startActivity(i);
		} else {
			rtn = super.onKeyDown(keyCode, event);
		}
		return rtn;
	}

	/**
	 * 自定义接收器
	 */
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Actions without a name are skipped; switching on a null string would throw.
			if(intent.getAction()!=null){
				switch (intent.getAction()){
					case MESSAGE_COUNT_CHANGED_ACTION:
							if (hasUnread != null) hasUnread.setVisibility(View.VISIBLE);
							break;
					case ACCOUNT_LOGIN_ACTION:
					case ACCOUNT_LOGOUT_ACTION:
					case RELOAD_CURRENT_PAGE:
							//重置所有fragment
							for (String key : mChildFragments.keySet()) {
								Fragment f = mChildFragments.get(key);
								// Skips fragments that are detached and no longer have an
								// activity.
								if (f.isDetached() == true && f.getActivity() == null) continue;
								if (f instanceof ReloadPage) {
									((ReloadPage) f).setReloadable(true);
									// Only the shown page reloads at once and keeps its flag, so
									// it reloads again when next switched to. The others reload
									// when first shown.
									if (key.equals(showTag)) {
										((ReloadPage) f).reload();
									}
								}
							}
							if (hasUnread != null) hasUnread.setVisibility(View.GONE);
							break;
				}
			}
			
		}
	}
	
	/**
	 * 注册广播接收器
	 */
	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// 1000 is the top of the range apps should use; it only matters for ordered broadcasts.
		filter.setPriority(1000);
		filter.addAction(MESSAGE_COUNT_CHANGED_ACTION);
		filter.addAction(ACCOUNT_LOGIN_ACTION);
		filter.addAction(ACCOUNT_LOGOUT_ACTION);
		filter.addAction(RELOAD_CURRENT_PAGE);
		registerReceiver(mMessageReceiver, filter);
	}

	@OnClick(R.id.index_bar_button)
	public void onViewClicked() {
		// Stands in for taps on the disabled index radio.
		indexBarGropups.check(R.id.index_bar);
		indexBar.setVisibility(View.INVISIBLE);
		indexBarChecked.setVisibility(View.VISIBLE);
	}
}

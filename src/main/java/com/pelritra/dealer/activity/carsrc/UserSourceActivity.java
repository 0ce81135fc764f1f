/*
 * Shows two pages of the user's car listings, one per sell state, in a ViewPager under a two-tab
 * switcher. init creates the SELLING and OFF_SHELVES fragments; their order in the list fixes page
 * indices 0 and 1. init also registers a receiver that makes each fragment refresh. initView sizes
 * the sliding indicator to half the switcher's width once the switcher has been laid out. A page
 * listener then moves the indicator and blends the two tab text colours as the pager scrolls.
 * onDestroy unregisters the receiver.
 */
package com.pelritra.dealer.activity.carsrc;

import android.animation.ArgbEvaluator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.enums.SellState;
import com.pelritra.dealer.prolate.suport.SlideBackFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class UserSourceActivity extends SlideBackFragmentActivity{
    @BindView(R.id.switcher)
    View switcher;
    @BindView(R.id.selling_button)
    TextView sellingButton;
    @BindView(R.id.unsell_button)
    TextView unsellButton;
    @BindView(R.id.switcher_parent)
    RelativeLayout switcherParent;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    UserSourceFragmentAdapter adapter;
    List<UserSourceFragment> fragments;

    /**
     * Set once the indicator has been sized from a real layout; before that, onPageScrolled does
     * nothing because the indicator's width means nothing yet.
     */
    boolean drawed;
    int darkColor;
    int whiteColor;
    ArgbEvaluator evaluator;
    RefreshDataReceiver refreshDataReceiver;
    public static final String REFRESH_USER_SOURCE_ACTION="com.monster.carban.REFRESH_USER_SOURCE_ACTION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_source_activity);
        ButterKnife.bind(this);
        init();
        initView();
    }

    private void init() {
        fragments = new ArrayList<>();
        fragments.add(UserSourceFragment.newInstance(SellState.SELLING));
        fragments.add(UserSourceFragment.newInstance(SellState.OFF_SHELVES));
        adapter = new UserSourceFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        darkColor = ContextCompat.getColor(mContext, R.color.dark);
        whiteColor = ContextCompat.getColor(mContext, R.color.white);
        evaluator = new ArgbEvaluator();
        // The selling tab starts white because page 0 is shown first; the other tab keeps its
        // layout colour until a scroll or a selection changes it.
        sellingButton.setTextColor(whiteColor);
        registerMessageReceiver ();
    }

    private void initView() {
        //设置滚动条宽度为整个控件宽度的二分之一
        switcherParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout can fire before the parent has a size. The listener stays until
                // both dimensions are positive, then removes itself, so the sizing happens once.
                // Example: a parent 600 × 40 px gives a 300 × 40 indicator, one tab wide.
                if (switcherParent.getWidth() > 0 && switcherParent.getHeight() > 0) {
                    drawed = true;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(switcherParent.getWidth() / 2, switcherParent.getHeight());
                    switcher.setLayoutParams(layoutParams);
                    if (Build.VERSION.SDK_INT > 16) {
                        switcherParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        switcherParent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (drawed) {
                    int width = switcher.getWidth();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) switcher.getLayoutParams();
                    // The left margin follows the scroll. With a 300 px indicator, position 0 with
                    // offset 0.4 gives 120 px, and a full move to page 1 gives 300 px, under the
                    // second tab.
                    layoutParams.setMargins((int) (width * (position + positionOffset)), 0, 0, 0);
                    switcher.setLayoutParams(layoutParams);
                    if (positionOffset != 0) {
                        //设置TextView字体颜色的渐变
                        changeTextColor(positionOffset, whiteColor, darkColor, getCurrentText(position));
                        // Between pages 0 and 1 the next tab is index 1; any index past 1 falls to
                        // the default in getCurrentText, which is the selling tab.
                        changeTextColor(positionOffset, darkColor, whiteColor, getCurrentText(position + 1 * (positionOffset > 0 ? 1 : -1)));
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Selection snaps both tabs to their final colours and clears any partial blend
                // left by a scroll; with two pages, the index not selected is always the other
                // tab.
                getCurrentText(position).setTextColor(whiteColor);
                getCurrentText(position == 0 ? 1 : 0).setTextColor(darkColor);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        if(refreshDataReceiver!=null){
            unregisterReceiver(refreshDataReceiver);
        }
        super.onDestroy();
    }

    public void registerMessageReceiver() {
        refreshDataReceiver = new RefreshDataReceiver();
        IntentFilter filter = new IntentFilter();
        // The filter has priority 1000; the receiver is registered on this activity and stays
        // registered until onDestroy.
        filter.setPriority(1000);
        filter.addAction(REFRESH_USER_SOURCE_ACTION);
        registerReceiver(refreshDataReceiver, filter);
    }

    public class RefreshDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with no action, or with another action, are ignored; a null fragment list or
            // a null entry is skipped.
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case REFRESH_USER_SOURCE_ACTION:
                        if(fragments!=null){
                            for(UserSourceFragment fragment:fragments){
                                if(fragment!=null){
                                    fragment.refresh();
                                }
                            }
                        }
                        break;
                }
            }
        }
    }

    class UserSourceFragmentAdapter extends FragmentPagerAdapter {

        public UserSourceFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    private void changeTextColor(float fraction, int beforeColor, int afterColor, TextView view) {
        // ArgbEvaluator blends each colour channel by fraction: 0 gives beforeColor and 1 gives
        // afterColor.
        int colorValue = (Integer) evaluator.evaluate(fraction, beforeColor, afterColor);
        view.setTextColor(colorValue);
    }

    /**
     * Maps a page index to a tab: 0 is the selling tab, 1 is the off-shelves tab, and any other
     * index falls back to the selling tab.
     */
    private TextView getCurrentText(int position) {
        TextView textView;
        switch (position) {
            case 0:
                textView = sellingButton;
                break;
            case 1:
                textView = unsellButton;
                break;
            default:
                textView = sellingButton;
                break;
        }
        return textView;
    }

    /**
     * Tab clicks only change the page; the page listener then moves the indicator and sets the
     * colours, so clicks and swipes follow one path.
     */
    @OnClick({R.id.unsell_button, R.id.selling_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unsell_button:
                viewPager.setCurrentItem(1);
                break;
            case R.id.selling_button:
                viewPager.setCurrentItem(0);
                break;
        }
    }
}

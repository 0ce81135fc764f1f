/*
 * Shows the dealer's brokers in three pager pages keyed by the status strings built in init(), but
 * only after the dealer has agreed to the broker protocol; until then an empty view is shown and
 * admin users are offered the protocol dialog. check() reads the cached dealer info, fetches fresh
 * info once if the agreement flag is false, and passes the outcome to showContentView(), which
 * toggles the empty view and the dialog. The first switch to content runs init() once to build the
 * pager, the item actions, the tab labels and the sliding indicator. After that, every page reload
 * goes through createdViewHandler, which waits until the current page view exists. Tab clicks and
 * swipes keep the pager position, the indicator offset and the blue/gray label colors in step.
 */
package com.pelritra.dealer.activity.broker;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.ViewUtils;
import com.echoleaf.frame.views.ScrollAbleViewPager;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.broker.behavior.EvaluatereportExistsBehavior;
import com.pelritra.dealer.activity.prolate.WebBrowserActivity;
import com.pelritra.dealer.bean.DealerInfo;
import com.pelritra.dealer.bean.FuCarSa;
import com.pelritra.dealer.bean.FuUser;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.service.DealerService;

import java.util.ArrayList;
import java.util.List;

public class BrokersActivity extends SlideBackActivity {

    /**
     * messageCode
     */
    private static final int CREATED_VIEW_MESSAGE_CODE = 0x01;

    @BindView(R.id.header) HeaderView header;
    @BindView(R.id.empty_view) EmptyDataBehaviorView emptyView;
    @BindView(R.id.switcher) View switcher;
    @BindView(R.id.review_button) TextView reviewButton;
    @BindView(R.id.joined_button) TextView joinedButton;
    @BindView(R.id.other_button) TextView otherButton;
    @BindView(R.id.switcher_parent) RelativeLayout switcherParent;
    @BindView(R.id.view_pager) ScrollAbleViewPager viewPager;

    /**
     * Label color for the selected tab; grayColor is used for the other two labels. Both are read
     * from resources in init().
     */
    int buleColor;
    int grayColor;

    /**
     * 是否当前显示的 Fragment
     */
    boolean isCurrentFragmet;

    /**
     * 是否显示空页面
     */
    boolean isEmptyView;

    /**
     * Set at the end of init(); createdViewHandler will not reload a page until it is true, and
     * showContentView() uses it so init() runs only once.
     */
    boolean inited;
    /**
     * Set once the switcher parent has a non-zero size and the indicator has been sized; until
     * then page scrolling leaves the indicator alone.
     */
    boolean drawed;

    /**
     * Created on the first check(true) call that finds no protocol agreement, then reused for
     * later requests.
     */
    private DealerService.Detail detailService;

    @TrashMonitor
    private EvaluatereportExistsBehavior evaluatereportExistsBehavior;

    /**
     * Created on first need and reused, so its agree listener is registered only once.
     */
    private BrokerProtocolDialog brokerProtocolDialog;

    private List<String> items;
    private BrokerItemView.OnItemClickListener onItemClickListener;
    /**
     * Null until init() runs; the handler tests inited before touching it.
     */
    BrokerFragmentAdapter adapter;

    ArgbEvaluator evaluator;

    /**
     * Polls every 100 ms until init() has finished and the pager has built the page currently
     * shown, then reloads it. Every switch to the content view and every page reload goes through
     * this message.
     */
    Handler createdViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CREATED_VIEW_MESSAGE_CODE:
                    // inited is tested first so adapter is never read before init() has created
                    // it; getItem() stays null until the pager has instantiated that position.
                    if (inited && adapter.getItem(viewPager.getCurrentItem()) != null) {
                        adapter.getItem(viewPager.getCurrentItem()).reload();
                    } else {
                        // Retries every 100 ms, with no limit, until both conditions hold.
                        sendEmptyMessageDelayed(CREATED_VIEW_MESSAGE_CODE, 100);
                    }
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broker_activity);

        ButterKnife.bind(this);
        header.simulateStatusBar(this);

        // Starts on the empty view; check() decides whether the content can be shown.
        isEmptyView = true;
        emptyView.setVisibility(View.VISIBLE);
        isCurrentFragmet = true;
        inited = false;

        // true allows one dealer-detail request when the cached info shows no agreement.
        check(true);
    }

    /**
     * 验证数据
     */
    private void check(boolean postDealer) {
        // Reads the cached dealer info; false means the broker protocol has not been agreed yet.
        boolean showBrokerView = AppContext.userDetail().getDealerinfo().getAgreeSaProtocol();
        if (showBrokerView) {
            showContentView(true);
        } else {
            // postDealer is true only on the first pass; the response handler calls check(false),
            // so a second false result shows the empty view instead of requesting again.
            if (postDealer) {
                if (detailService == null) {
                    detailService = new DealerService.Detail(new StubRenderBehavior() {
                        @Override
                        public boolean renderView(Context context, Result result) {
                            if (result.isSuccess()) {

                                // Stores the fresh dealer info so the check(false) call below sees
                                // it.
                                AppContext.userDetail().setDealerinfo(result.formatData(DealerInfo.class));
                                check(false);
                            } else {

                                // On a failed request the empty view stays and any open protocol
                                // dialog is dismissed, without offering it again.
                                showContentView(false, false);
                            }

                            return false;
                        }
                    });
                }

                detailService.request(mContext);
            } else {
                // Offers the protocol dialog only while this screen is marked current.
                showContentView(false, isCurrentFragmet);
            }
        }
    }

    /**
     * 显示/隐藏 内容 View
     *
     * @param isContentView true显示内容View
     */
    private void showContentView(boolean isContentView) {
        // The dialog flag only matters when isContentView is false.
        showContentView(isContentView, true);
    }


    /**
     * 显示/隐藏 内容 View
     *
     * @param isContentView   true显示内容View
     * @param showProtocolDialog 显示协议Dialog
     */
    private void showContentView(boolean isContentView, boolean showProtocolDialog) {
        isEmptyView = !isContentView;
        emptyView.setVisibility(isEmptyView ? View.VISIBLE : View.GONE);

        if (isEmptyView) {
            // Only admin users get the protocol dialog, and only when the flag asks for it.
            if (AppContext.userDetail().getDuUser().isAdmin() && showProtocolDialog) {
                if (brokerProtocolDialog == null) {
                    brokerProtocolDialog = new BrokerProtocolDialog(mContext);
                    brokerProtocolDialog.setOnAgreeProtocolListener(new BrokerProtocolDialog.OnAgreeProtocolListener() {
                        @Override
                        public void onAgree(Result result) {
                            // A successful agreement switches straight to the content pages; on
                            // failure the empty view stays.
                            if (result.isSuccess()) {
                                showContentView(true);
                            }
                        }
                    });
                }

                brokerProtocolDialog.show();
            }

            // A false flag hides a dialog left open by an earlier call.
            if (!showProtocolDialog) {
                if (brokerProtocolDialog != null) {
                    brokerProtocolDialog.dismiss();
                }
            }
        } else {
            if (brokerProtocolDialog != null) {
                brokerProtocolDialog.dismiss();
            }

            // init() builds the pager once; later calls only schedule a reload.
            if (!inited) {
                init();
            }

            // The current page is reloaded once the pager has built it; getItem() is null until
            // then.
            createdViewHandler.sendEmptyMessageDelayed(CREATED_VIEW_MESSAGE_CODE, 100);
        }
    }

    /**
     * Builds the pages, item actions, tab colors and indicator listeners; it must finish before
     * the handler can reload a page, which is why inited is set last.
     */
    private void init() {
        // Each string becomes one page; the order 0, 1, 2 matches reviewButton, joinedButton and
        // otherButton in getCurrentText().
        items = new ArrayList<>();
        items.add("WAIT_FOR_REVIEW");
        items.add("REIVEW_SUCCESS");
        items.add("OTHER");

        adapter = new BrokerFragmentAdapter(mContext, items);
        // Shared by every page; dispatches on the id of the button clicked inside an item.
        onItemClickListener = new BrokerItemView.OnItemClickListener() {
            @Override
            public void onClick(View v, FuCarSa item, int postion) {
                switch (v.getId()) {
                    case R.id.review_button:
                        Intent intent = new Intent(mContext, BrokerReviewActivity.class);
                        intent.putExtra("adviserId", item.getSaUserid());
                        // Request code 4 is matched in onActivityResult(), which reloads the list
                        // when the review screen returns RESULT_OK.
                        startActivityForResult(intent, 4);
                        break;
                    case R.id.view_button:
                        BrokerViewActivity.start(mContext, item.getSaUserid());
                        break;
                    case R.id.call_button:
                        FuUser fuUser = item.getFuUser();
                        // Items without a user show no call dialog.
                        if (fuUser != null) {
                            Helper.callDialog(mContext, fuUser.getPhoneNumber()).show();
                        }
                        break;
                    case R.id.evaluation_report_button:
                        // Created lazily on the first report click and reused afterwards.
                        if (evaluatereportExistsBehavior == null) {
                            evaluatereportExistsBehavior = new EvaluatereportExistsBehavior(mContext);
                        }

                        // Copied to a final local so the response callback can build the page
                        // address with it.
                        final long saUserid = item.getSaUserid();
                        evaluatereportExistsBehavior.request(mContext,
                                item.getSaUserid(), new StubRenderBehavior.ResponseHandle() {
                                    @Override
                                    public void onResponse(Result result) {
                                        // Opens the report page only when the existence check
                                        // succeeds; otherwise the server message is shown as a
                                        // toast.
                                        if (result.isSuccess()) {
                                            Intent intent = new Intent(mContext, WebBrowserActivity.class);
                                            // The page address gets saId and the session access
                                            // token as query parameters.
                                            StringBuilder url = new StringBuilder("https://api.dealer.example/page/evaluatereport").append("?");
                                            url.append("saId=").append(saUserid).append("&");
                                            url.append("token=").append(AppContext.getInstance().getUserSession().getAccessToken());
                                            intent.putExtra("url", url.toString());

                                            startActivity(intent);
                                        } else {
                                            ViewUtils.toastMessage(mContext, result.getMessage());
                                        }
                                    }
                                });

                        break;
                }
            }
        };
        // instantiateItem() reads this listener each time, so every page built after this line
        // receives it.
        adapter.setOnItemClickListener(onItemClickListener);
        viewPager.setAdapter(adapter);

        grayColor = ContextCompat.getColor(mContext, R.color.stub_text_gray);
        buleColor = ContextCompat.getColor(mContext, R.color.normal_bule);
        evaluator = new ArgbEvaluator();
        //default
        reviewButton.setTextColor(buleColor);

        // Indicator height of 2 dp converted to pixels.
        final int h = ViewUtils.dip2px(mContext, 2);
        switcherParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Layout passes before the parent is measured are ignored; the listener stays
                // registered until a pass with a real size.
                if (switcherParent.getWidth () > 0 && switcherParent.getHeight() > 0) {
                    drawed = true;
                    // The bar spans a third of the parent, one tab width; e.g. a 360 px parent
                    // gives a 120 px wide, 2 dp tall bar.
                    RelativeLayout.LayoutParams layoutParams
                            = new RelativeLayout.LayoutParams(switcherParent.getWidth() / 3, h);
                    // Pins the bar to the bottom of the parent, using the switcher's height as
                    // measured at this pass.
                    int topMargin = switcherParent.getHeight() - switcher.getHeight();
                    layoutParams.setMargins(0, topMargin, 0, 0);
                    switcher.setLayoutParams(layoutParams);

                    // removeOnGlobalLayoutListener is only available above API 16; older devices
                    // use the deprecated name, and either way the sizing runs only once.
                    if(Build.VERSION.SDK_INT > 16) {
                        switcherParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }else{
                        switcherParent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Skips moving the bar until it has been sized, since its width would be wrong
                // before that.
                if (drawed) {
                    int w = switcher.getWidth();
                    RelativeLayout.LayoutParams layoutParams
                            = (RelativeLayout.LayoutParams)switcher.getLayoutParams();

                    // Moves the bar one tab width per page; e.g. width 120, position 1, offset 0.5
                    // gives a left margin of 180.
                    int leftMargin = (int)(w * (position + positionOffset));
                    int topMargin = switcherParent.getHeight() - switcher.getHeight();
                    layoutParams.setMargins(leftMargin, topMargin, 0, 0);
                    switcher.setLayoutParams(layoutParams);

                    // At offset 0 the page is settled, and onPageSelected() sets the final colors.
                    if (positionOffset != 0) {
                        // Fades the label of the page being left from blue to gray; e.g. at offset
                        // 0.25 it is still three quarters blue.
                        changeTextColor(positionOffset, buleColor, grayColor, getCurrentText(position));
                        int next = position;
                        // A positive offset means the neighbor is the next page; getCurrentText()
                        // maps any index other than 0 or 1 to otherButton.
                        if (positionOffset > 0) {
                            next++;
                        } else {
                            next--;
                        }

                        // Fades the neighbor's label the opposite way, gray to blue, with the same
                        // fraction.
                        changeTextColor(positionOffset, grayColor, buleColor, getCurrentText(next));
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Tells the newly selected page view it is shown; tab clicks and swipes both
                // arrive here.
                adapter.getItem(position).onSelected();

                getCurrentText(position).setTextColor(buleColor);
                // Each test grays one of the two unselected labels; e.g. position 1 grays labels 2
                // and 0.
                if(position == 0 || position == 1) {
                    getCurrentText(2).setTextColor(grayColor);
                }
                if (position == 1 || position == 2) {
                    getCurrentText(0).setTextColor(grayColor);
                }
                if (position == 2 || position == 0) {
                    getCurrentText(1).setTextColor(grayColor);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        inited = true;
    }

    /**
     * ArgbEvaluator blends each color channel: fraction 0 gives beforeColor and 1 gives
     * afterColor.
     */
    private void changeTextColor(float fraction, int beforeColor, int afterColor, TextView view) {
        int colorValue = (int)evaluator.evaluate(fraction, beforeColor, afterColor);
        view.setTextColor(colorValue);
    }

    /**
     * Maps a page index to its tab label; any index other than 0 or 1, including a negative one,
     * gives otherButton.
     */
    private TextView getCurrentText(int position) {
        TextView currentText;
        switch (position) {
            case 0:
                currentText = reviewButton;
                break;
            case 1:
                currentText = joinedButton;
                break;
            default:
                currentText = otherButton;
                break;
        }

        return currentText;
    }

    @OnClick({R.id.review_button, R.id.joined_button, R.id.other_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.review_button:
                viewPager.setCurrentItem(0);
                break;
            case R.id.joined_button:
                viewPager.setCurrentItem(1);
                break;
            case R.id.other_button:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Builds one BrokerItemView per status string and caches it by position, so later reloads and
     * selections reach the same view.
     */
    class BrokerFragmentAdapter extends PagerAdapter {
        protected List<String> datas;
        protected Context context;

        private BrokerItemView.OnItemClickListener onItemClickListener;
        /**
         * Views stay here after destroyItem(), so a page that scrolls out of view is reused when
         * it returns.
         */
        private SparseArray<BrokerItemView> mViews;

        public BrokerFragmentAdapter(Context context, List<String> datas) {
            this.context = context;
            this.datas = datas;

            mViews = new SparseArray<>(datas.size());
        }


        @Override
        public int getCount() {
            return this.datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem() returns the view itself as the key, so an identity comparison is
            // enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BrokerItemView view = mViews.get(position);
            if (view == null) {
                view = new BrokerItemView(mContext, datas.get(position));
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                mViews.put(position, view);
            }

            // Reapplied on every instantiation, so a listener set after the view was cached still
            // reaches it.
            view.setOnItemClickListener(onItemClickListener);
            container.addView(view);

            return view;
        }

        public BrokerItemView getItem(int postion) {
            return mViews.get(postion);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it cached in mViews.
            container.removeView(mViews.get(position));
        }

        /**
         * A null list becomes an empty one; the cache is replaced so pages are rebuilt for the new
         * data.
         */
        public void setItems(List<String> datas) {
            if (datas == null) {
                datas = new ArrayList<>();
            }

            this.datas = datas;
            mViews = new SparseArray<>(datas.size());
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(BrokerItemView.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }

    /**
     * Marks this screen current, which lets check(false) offer the protocol dialog, and rechecks
     * only while the empty view is shown.
     */
    public void show() {
        isCurrentFragmet = true;

        if (isEmptyView) {
            check(true);
        }
    }

    /**
     * On the empty view it starts the agreement check again; otherwise it schedules a reload of
     * the current page through the handler.
     */
    public void reload() {
        if (isEmptyView) {
            check(true);
        } else {
            createdViewHandler.sendEmptyMessageDelayed(CREATED_VIEW_MESSAGE_CODE, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4 comes from the review screen started in the item click listener.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            reload();
        }
    }
}

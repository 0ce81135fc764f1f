/*
 * Shows the home tab: an auto-scrolling advert pager and a list of recommended cars. When the view
 * is created, initView sets up both widgets, then calls loadData twice: first through the
 * behaviors' cacheRequest calls, then through their request calls. loadData creates the two
 * behaviors once. Their renderView overrides fill the pager, with a bundled banner when no adverts
 * arrive, and replace the shared sellCars list. Pull-to-refresh and reload both go through
 * loadData(true). The buttons open the search, source, find, publish and financial screens;
 * publish is gated by login and real-name certification.
 */
package com.pelritra.dealer.activity.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.echoleaf.frame.utils.ViewUtils;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.LoginActivity;
import com.pelritra.dealer.activity.carsrc.FindSourceActivity;
import com.pelritra.dealer.activity.carsrc.PublishSourceActivity;
import com.pelritra.dealer.activity.carsrc.SearchSourceActivity;
import com.pelritra.dealer.activity.carsrc.SourceActivity;
import com.pelritra.dealer.activity.carsrc.adapter.SellcarAdapter;
import com.pelritra.dealer.activity.certification.CertificationPersonalActivity;
import com.pelritra.dealer.activity.index.adapter.AdvertisAdapter;
import com.pelritra.dealer.activity.index.behavior.AdvertBehavior;
import com.pelritra.dealer.activity.index.behavior.RecommendedBehavior;
import com.pelritra.dealer.activity.launch.ReloadPageFragment;
import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.bean.SysAdvertVo;
import com.pelritra.dealer.bean.enums.AuthState;
import com.pelritra.dealer.prolate.view.AutoScrollViewPager;
import com.pelritra.dealer.prolate.view.CirclePageIndicator;
import com.pelritra.dealer.prolate.view.EmptyBehavior;
import com.pelritra.dealer.prolate.view.StatusBarView;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class IndexFragment extends ReloadPageFragment {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout refreshLayout;
    @BindView(R.id.swipe_target)
    NestedScrollView swipeTarget;
    @BindView(R.id.advert_view_pager)
    AutoScrollViewPager advertViewPager;
    @BindView(R.id.sellcar_list_view)
    RecyclerView sellCarListView;
    @BindView(R.id.indicator_view)
    CirclePageIndicator indicator;
    @BindView(R.id.status_bar)
    StatusBarView statusBar;

    /**
     * Set in onCreateView and used in onDestroyView to null every bound view field.
     */
    private Unbinder bind;
    private View mRootView;
    private Context mContext;

    private AdvertisAdapter advertisAdapter;
    private SellcarAdapter sellcarAdapter;
    /**
     * One list instance, cleared and refilled on each recommendation result and handed to the
     * adapter; it is recreated in initView each time the view is created.
     */
    private ArrayList<SellCar> sellCars;

    /**
     * Both behaviors are created lazily on the first loadData and kept for the fragment's
     * lifetime, so they keep the context and refresh layout captured at that time.
     */
    private AdvertBehavior advertBehavior;
    private RecommendedBehavior recommendedBehavior;


    private void initView() {

        statusBar.init(getActivity());

        sellCars = new ArrayList<>();
        sellCarListView.setNestedScrollingEnabled(false);
        sellCarListView.setHasFixedSize(true);
        sellCarListView.setLayoutManager(new LinearLayoutManager(mContext));
        // getItemDecoration is taken from this same adapter below, so the adapter must exist
        // before the decoration is added.
        sellcarAdapter = new SellcarAdapter(mContext, false, true);
        sellCarListView.setAdapter(sellcarAdapter);
        sellCarListView.addItemDecoration(sellcarAdapter.getItemDecoration());
        // 3000 ms, so each advert page shows for 3 seconds; onResume restarts auto-scroll and
        // onPause stops it.
        advertViewPager.setInterval(3000);
        advertViewPager.startAutoScroll();

        // Pull-to-refresh always takes the request path, not the cache path.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        // The first call creates both behaviors and issues the cacheRequest calls; the second
        // reuses those behaviors and issues the request calls.
        loadData(false);
        loadData(true);
    }

    private void loadData(final boolean refresh) {
        if (advertBehavior == null) {
            advertBehavior = new AdvertBehavior(mContext) {
                @Override
                public void renderView(List<SysAdvertVo> data) {
                    // The view may already be destroyed and unbound when the result arrives.
                    if (advertViewPager == null || indicator == null) {
                        return;
                    }
                    // A null result is treated like an empty one, so it ends up showing the
                    // default banner.
                    if (data == null) {
                        data = new ArrayList<>();
                    }

                    // fall back to a bundled default advert image
                    if (data.size() == 0) {
                        SysAdvertVo defaultAdver = new SysAdvertVo();
                        defaultAdver.setAdvertImg("res://com.pelritra.dealer/" + R.mipmap.default_banner);
                        data.add(defaultAdver);
                    }

                    // A new adapter is built on every result. The indicator is attached after
                    // setAdapter so it reads the new page count; its spacing is 10 dp converted to
                    // pixels for the current screen.
                    advertisAdapter = new AdvertisAdapter(mContext, data);
                    advertViewPager.setAdapter(advertisAdapter);
                    indicator.setViewPager(advertViewPager);
                    indicator.setSpacing(ViewUtils.dip2px(IndexFragment.this.getContext(), 10));
                    advertisAdapter.notifyDataSetChanged();
                }
            };
        }

        if (recommendedBehavior == null) {
            recommendedBehavior = new RecommendedBehavior(mContext, new EmptyBehavior(mContext), refreshLayout) {
                @Override
                public void renderView(List<SellCar> sellCars, long totalCount) {
                    // The parameter shadows the field, hence IndexFragment.this. Clearing first
                    // makes each result replace the list rather than append to it, for example 10
                    // old cars plus 8 new gives 8, not 18.
                    IndexFragment.this.sellCars.clear();
                    IndexFragment.this.sellCars.addAll(sellCars);
                    sellcarAdapter.setItems(IndexFragment.this.sellCars);
                }
            };
        }

        // refresh true sends both request calls; false sends both cacheRequest calls. In each
        // branch the recommendations go out before the adverts.
        if (refresh) {
            recommendedBehavior.request(mContext);
            advertBehavior.request();
        } else {
            recommendedBehavior.cacheRequest(mContext);
            advertBehavior.cacheRequest();
        }
    }

    public void scrollTop() {
        // swipeTarget is null before onCreateView and after unbinding, so the scroll is skipped
        // then.
        if (swipeTarget != null) {
            swipeTarget.fullScroll(NestedScrollView.FOCUS_UP);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        advertViewPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        advertViewPager.stopAutoScroll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached before onCreateView, so initView and both behaviors receive a non-null context
        // when they are built.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.index_fragment, container, false);

        bind = ButterKnife.bind(this, mRootView);

        initView();

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // After this, bound fields are null, which is what the advert renderView checks for late
        // results.
        super.onDestroyView();

        if (bind != null) {
            bind.unbind();
        }
    }

    @OnClick({R.id.search_button, R.id.source_button, R.id.rummage_button, R.id.publish_button, R.id.see_more_button, R.id.financial_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.search_button: //搜索
                startActivity(new Intent(mContext, SearchSourceActivity.class));
                break;
            case R.id.source_button: //车源
            // Falls through, so both the source button and "see more" open SourceActivity.
            case R.id.see_more_button: //查看更多
                startActivity(new Intent(mContext, SourceActivity.class));
                break;
            case R.id.rummage_button: //找车源
                startActivity(new Intent(mContext, FindSourceActivity.class));
                break;
            case R.id.publish_button: //发布车源
                // The callback runs after the login check. Only AUTH_SUCCESS opens publishing; any
                // other state shows a prompt whose OK button opens personal certification.
                AppContext.getInstance().judgeLoggedShowDialog(getActivity(), new LoginActivity.OnLoginListener() {
                    @Override
                    public void login() {

                        AuthState authState = AppContext.userDetail().getDuUser().getAuthState();
                        if (authState == AuthState.AUTH_SUCCESS) {
                            startActivity(new Intent(mContext, PublishSourceActivity.class));
                        } else {
                            DefaultDialog defaultDialog = new DefaultDialog(mContext, "您还未实名认证，请先实名认证");
                            ((TextView) defaultDialog.getOkButton()).setText("去认证");
                            ((TextView) defaultDialog.getCancelButton()).setText("我再逛逛");

                            defaultDialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                                @Override
                                public void onOkButtonClick(DefaultDialog dialog, View v, int buttonId) {
                                    startActivity(new Intent(mContext, CertificationPersonalActivity.class));
                                }
                            });
                            defaultDialog.show();
                        }
                    }
                });
                break;
            case R.id.financial_button: //金融
                ShareFinancialActivity.start(mContext);
                break;
        }
    }

    @Override
    public void reload() {
        loadData(true);
    }

    @Override
    public String getPageTitle() {
        return "";
    }
}

/*
 * Shows a pull-to-refresh list of sell-car sources that can be narrowed to a brand and series.
 * Pull-down, the first start, a new pick and a returned login all reload with refresh true;
 * pull-up loads with refresh false. The brand button opens VehicleBrandActivity; onActivityResult
 * stores the picked names in brand and series, relabels the button, and reloads. Every request
 * goes through findSellcarBehavior, which sends the current filter to its service. When results
 * arrive, it scrolls the page back to the top if the latest request was a refresh, then hands the
 * rows to sellcarAdapter.
 */
package com.pelritra.dealer.activity.carsrc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.echoleaf.frame.recyle.TrashMonitor;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.LoginActivity;
import com.pelritra.dealer.activity.carsrc.adapter.SellcarAdapter;
import com.pelritra.dealer.activity.carsrc.behavior.SellcarListBehavior;
import com.pelritra.dealer.activity.vehicle.VehicleBrandActivity;
import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.bean.VehicleBrand;
import com.pelritra.dealer.bean.VehicleSeries;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;

import java.util.List;

/**
 * Lists sell-car sources filtered by a brand and series picked in the vehicle pickers' search
 * mode. With no pick, or "不限", every source is listed.
 */
public class FindSourceActivity extends SlideBackActivity {
    /**
     * Request code for the brand picker, matched again in onActivityResult.
     */
    private static final int SELECTE_BRAND_CODE = 1981;

    @BindView(R.id.brand_button)
    TextView brandButton;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView emptyBehavior;
    /**
     * The outer scroll container of the list; FindSellcarBehavior scrolls it to the top after a
     * refresh.
     */
    @BindView(R.id.swipe_target)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Built in initView; each loaded list replaces its items through setItems.
     */
    private SellcarAdapter sellcarAdapter;

    /**
     * Assigned only in initView, so loadData must not run before initView.
     */
    @TrashMonitor
    FindSellcarBehavior findSellcarBehavior;

    /**
     * Names of the picked brand and series; null means not filtered.
     */
    String brand;
    /**
     * Set only in onActivityResult, next to brand; both start null, so the first load is
     * unfiltered.
     */
    String series;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_source_activity);
        // Views must be bound before initView reads them, and initView must finish before loadData
        // uses findSellcarBehavior.
        ButterKnife.bind(this);
        initView();
        loadData(true);
    }

    private void initView() {
        sellcarAdapter = new SellcarAdapter(mContext);

        // With its own nested scrolling off, the list scrolls as part of the NestedScrollView that
        // is the swipe target.
        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recylerView.setAdapter(sellcarAdapter);
        // The adapter supplies its own row divider.
        recylerView.addItemDecoration(sellcarAdapter.getItemDecoration());
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down reloads from the start with the current filter.
                loadData(true);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A pull-up asks with refresh false.
                loadData(false);
            }
        });
        // Created last, once the empty view and swipe layout it takes are bound.
        findSellcarBehavior = new FindSellcarBehavior(mContext, emptyBehavior, swipeToLoadLayout);
    }

    private void loadData(boolean refresh) {
        // Sends the current brand and series; null sends no filter for that field.
        findSellcarBehavior.request(mContext, refresh, brand, series);
    }

    @OnClick(R.id.brand_button)
    public void onViewClicked(View view) {
        // Search mode lets the pickers stop at the series, or return nothing for "不限".
        Intent intent = new Intent(mContext, VehicleBrandActivity.class);
        // The pickers read this flag to run in search mode.
        intent.putExtra("isSearch", true);
        // The request code lets onActivityResult tell this result from a login result.
        startActivityForResult(intent, SELECTE_BRAND_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the old filter and does not reload.
        if (requestCode == SELECTE_BRAND_CODE && resultCode == RESULT_OK) {
            // No data is the brand screen's "不限"; a brand without a series is the series
            // screen's.
            VehicleBrand pickedBrand = data == null ? null : (VehicleBrand) data.getSerializableExtra("brand");
            VehicleSeries pickedSeries = data == null ? null : (VehicleSeries) data.getSerializableExtra("series");
            // For brand "A" with series "B" the button reads "A B"; with no series it reads "A";
            // with no brand both filters are null and it reads "不限品牌".
            brand = pickedBrand == null ? null : pickedBrand.getBrandName();
            series = pickedSeries == null ? null : pickedSeries.getSeriesName();
            if (brand == null) {
                brandButton.setText("不限品牌");
            } else {
                brandButton.setText(series == null ? brand : brand + " " + series);
            }
            // Reloads from the start, so the list also scrolls back to the top.
            loadData(true);
        } else if (requestCode == LoginActivity.REQUEST_CODE && resultCode == LoginActivity.RESULT_CODE) {
            // A login from a row tap: reload so prices show.
            loadData(true);
        }
    }

    /**
     * The list behaviour of SourceActivity, sending the brand and series filters as well.
     */
    class FindSellcarBehavior extends SellcarListBehavior {

        /**
         * Refresh flag of the most recent request, read when any result arrives in loaded.
         */
        boolean filterRefresh;

        public FindSellcarBehavior(Context context, EmptyDataBehaviorView view, SwipeToLoadLayout swipeToLoadLayout) {
            super(context, view, swipeToLoadLayout);
        }

        @Override
        public void loaded(List<SellCar> datas, long totalCount, boolean refresh) {
            if (filterRefresh) {
                // Posting runs the scroll after this call returns, so it happens after setItems
                // below.
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fullScroll(View.FOCUS_UP);
                    }
                });
            }
            sellcarAdapter.setItems(datas);
        }

        public void request(Context context, boolean refresh, String brand, String series) {
            filterRefresh = refresh;
            // service comes from SellcarListBehavior; the two nulls leave its other request
            // arguments unset.
            service.request(context, refresh, null, brand, series, null);
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of OrderSold purchase orders awaiting follow-up. A row tap
 * opens the purchase detail, and the contract button opens contract management for that order.
 * onCreate binds the views, wires the adapter and swipe listeners, and requests the first page.
 * Every later load goes through loadData and one lazily created PurchaseListBehavior. The
 * behavior's renderView puts each result into purchaseAdapter, writes the total into the header
 * title, and scrolls to the top after a refresh.
 */
package com.pelritra.dealer.activity.index.untreated;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.contract.ContractActivity;
import com.pelritra.dealer.activity.purchase.PurchaseAdapter;
import com.pelritra.dealer.activity.purchase.PurchaseDetailAcitivity;
import com.pelritra.dealer.bean.OrderSold;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PageViewServiceBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.HitCountHelper;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.service.ContractService;
import com.pelritra.dealer.service.DealerService;

import java.util.List;

/**
 * Unlike the previews screen, this one starts no activity for a result and has no dialogs.
 */
public class UntreatedPurchaseActivity extends SlideBackActivity {

    @BindView(R.id.header)
    HeaderView header;

    @BindView(R.id.recyler_view)
    RecyclerView recylerView;

    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView swipeTarget;
    @BindView(R.id.swipe_target)
    NestedScrollView nestedScrollView;
    /**
     * Bound to R.id.swipeToLoadLayout, a different id from the one the previews screen uses for
     * its swipe layout.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Created in initView, and its items are replaced by renderView on each response.
     */
    @TrashMonitor
    private PurchaseAdapter purchaseAdapter;

    /**
     * Stays null until the first loadData call and is then reused.
     */
    @TrashMonitor
    private PurchaseListBehavior purchaseListBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_activity);
        ButterKnife.bind(this);
        header.setTitle("待跟进采购单");
        setCustomTitle("待跟进采购单");
        header.simulateStatusBar(this);
        initView();
        loadData(true);
    }

    private void initView() {
        header.setRightBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startService(mContext, "待跟进采购单");
            }
        });
        purchaseAdapter = new PurchaseAdapter();

        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recylerView.setAdapter(purchaseAdapter);

        purchaseAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<OrderSold>() {
            @Override
            public void onItemClick(View v, OrderSold item, int position) {
                // The detail screen is keyed by the order's getSoNo value, passed as "orderNo".
                Intent intent = new Intent(mContext, PurchaseDetailAcitivity.class);
                intent.putExtra("orderNo", item.getSoNo());
                startActivity(intent);
                HitCountHelper.hitCount("ViewPurchaseDetail", "待跟进采购单");
            }
        });

        purchaseAdapter.setOnItemViewClickListener(new RecyclerViewAdapter.OnItemViewClickListener<OrderSold>() {
            @Override
            public void onItemViewClick(View v, OrderSold item, int position) {
                // contract_button is the only child id registered with this listener, so any other
                // id is ignored.
                if (v.getId() == R.id.contract_button) {
                    ContractActivity.start(mContext, item.getSoNo(), ContractService.List.OrderType.PURCHASE_ORDER);
                    HitCountHelper.hitCount("ContractManage", "待跟进采购单");
                }
            }
        }, R.id.contract_button);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Same API-level split as on the previews screen. Context.getDrawable(int) needs API 21.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_order_list_item));
        } else {
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_order_list_item));
        }
        recylerView.addItemDecoration(dividerItemDecoration);

        // A pull-down refresh restarts from the first page, and a pull-up loads the next page.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
    }

    /**
     * Builds the behavior on first use, then forwards the refresh flag, which is true for the
     * first page and false to continue.
     */
    private void loadData(boolean refresh) {
        if (this.purchaseListBehavior == null) {
            this.purchaseListBehavior = new PurchaseListBehavior(this.mContext, swipeTarget, swipeToLoadLayout);
        }
        this.purchaseListBehavior.request(mContext, refresh);
    }

    /**
     * Binds the paged UntreatedPurchases service to this screen. The base class creates the
     * service through initService and passes each result to renderView.
     */
    class PurchaseListBehavior extends PageViewServiceBehavior<DealerService.UntreatedPurchases, OrderSold> {

        /**
         * Recorded by request before the service call so renderView knows whether to scroll to the
         * top.
         */
        boolean refresh;

        public PurchaseListBehavior(Context context, EmptyDataBehaviorView swipeTarget, SwipeToLoadLayout swipeToLoadLayout) {
            super(context, swipeTarget, swipeToLoadLayout, OrderSold.class);
        }

        @Override
        public void renderView(List<OrderSold> datas, long totalCount) {
            if (refresh) {
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fullScroll(View.FOCUS_UP);
                    }
                });
            }
            purchaseAdapter.setItems(datas);
            header.setTitle("待跟进采购单（" + totalCount + "）");
        }

        @Override
        protected DealerService.UntreatedPurchases initService(DataViewRenderBehavior dataRenderBehavior) {
            return new DealerService.UntreatedPurchases(dataRenderBehavior);
        }

        /**
         * Stores the flag, then asks the base class's service for either the first or the next
         * page.
         */
        public void request(Context context, boolean refresh) {
            this.refresh = refresh;
            this.service.request(context, refresh);
        }

    }
}

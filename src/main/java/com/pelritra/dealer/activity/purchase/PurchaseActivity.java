/*
 * Lists new-car purchase orders with pull-to-refresh and load-more. onCreate and both gestures go
 * through loadData, which creates one PurchaseListBehavior on first use and then reuses it; that
 * behaviour's renderView hands each loaded list to the adapter. Tapping a row opens the order
 * detail, and the contract button inside a row opens the contract screen; each of these also
 * records a hit count.
 */
package com.pelritra.dealer.activity.purchase;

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
import com.pelritra.dealer.bean.OrderSold;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PageViewServiceBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.HitCountHelper;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.service.ContractService;
import com.pelritra.dealer.service.PurchaseService;

import java.util.List;

public class PurchaseActivity extends SlideBackActivity {
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    /**
     * Despite its name, this field holds the empty-data view, which loadData passes to the list
     * behaviour.
     */
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView swipeTarget;
    @BindView(R.id.swipe_target)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @TrashMonitor
    private PurchaseAdapter purchaseAdapter;
    @TrashMonitor
    private PurchaseListBehavior purchaseListBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);
        initView();
        loadData(true);
    }

    private void initView() {
        header.setRightBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startService(mContext, "新车采购管理");
            }
        });
        purchaseAdapter = new PurchaseAdapter();
        // Nested scrolling is turned off for the list; the NestedScrollView bound as swipe_target
        // is the view that is scrolled back to the top after a refresh.
        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recylerView.setAdapter(purchaseAdapter);
        purchaseAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<OrderSold>() {
            @Override
            public void onItemClick(View v, OrderSold item, int position) {
                Intent intent = new Intent(mContext, PurchaseDetailAcitivity.class);
                // Passes the order's so number under the orderNo extra.
                intent.putExtra("orderNo", item.getSoNo());
                startActivity(intent);
                HitCountHelper.hitCount("ViewPurchaseDetail", "新车采购管理");
            }
        });
        // Only clicks on the contract button are registered here, and the id check below matches
        // that registration.
        purchaseAdapter.setOnItemViewClickListener(new RecyclerViewAdapter.OnItemViewClickListener<OrderSold>() {
            @Override
            public void onItemViewClick(View v, OrderSold item, int position) {
                if (v.getId() == R.id.contract_button){
                    // Opens the contract screen for this order number with the purchase-order
                    // type.
                    ContractActivity.start(mContext,item.getSoNo(),ContractService.List.OrderType.PURCHASE_ORDER);
                    HitCountHelper.hitCount("ContractManage", "新车采购管理");
                }
            }
        }, R.id.contract_button);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        // Context.getDrawable exists only from API 21, so older devices fall back to
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_order_list_item));
        } else {
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_order_list_item));
        }
        recylerView.addItemDecoration(dividerItemDecoration);

        // Refresh calls loadData(true) and load-more calls loadData(false); the flag is passed on
        // to the service request.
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

    private void loadData(boolean refresh) {
        // Created lazily and then kept, so the first load, refreshes and load-more requests all
        // share one behaviour and its service.
        if (purchaseListBehavior == null) {
            purchaseListBehavior = new PurchaseListBehavior(mContext, swipeTarget, swipeToLoadLayout);
        }
        purchaseListBehavior.request(mContext, refresh);
    }

    class PurchaseListBehavior extends PageViewServiceBehavior<PurchaseService.Purchases, OrderSold> {
        /**
         * Remembers the kind of the latest request, so renderView can tell a refresh from a
         * load-more.
         */
        boolean refresh;

        public PurchaseListBehavior(Context context, EmptyDataBehaviorView emptyDataRenderView, SwipeToLoadLayout swipeToLoadLayout) {
            super(context, emptyDataRenderView, swipeToLoadLayout, OrderSold.class);
        }

        @Override
        protected PurchaseService.Purchases initService(DataViewRenderBehavior dataRenderBehavior) {
            return new PurchaseService.Purchases(dataRenderBehavior);
        }

        @Override
        public void renderView(List<OrderSold> datas, long totalCount) {
            // After a refresh the scroll view jumps back to the top. post delays fullScroll until
            // the work already queued on the view, such as laying out the new items, has run.
            if (refresh) {
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fullScroll(View.FOCUS_UP);
                    }
                });
            }
            purchaseAdapter.setItems(datas);
        }

        /**
         * Stores the flag before sending, because renderView reads it when the reply arrives; the
         * five null arguments leave the service's other parameters unset.
         */
        public void request(Context context, boolean refresh) {
            this.refresh = refresh;
            service.request(context, refresh
                    , null
                    , null
                    , null
                    , null
                    , null
            );
        }
    }
}

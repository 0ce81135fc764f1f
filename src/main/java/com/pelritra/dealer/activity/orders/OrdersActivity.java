/*
 * Shows a paged list of orders with pull-to-refresh and load-more, and acts on single orders from
 * that list. onCreate binds the views, builds the adapter, RecyclerView and swipe listeners in
 * initView, then loads the first data; every load goes through loadData to one OrderListBehavior
 * that is created on first use, and its refresh flag decides whether the list scrolls back to the
 * top when data arrives. Tapping a row opens the detail screen, and buttons inside a row open the
 * contract screen, offer a call to the buyer, or ask for confirmation before sending a finish or
 * payment-confirmation request. A successful request sends the reload broadcast and closes this
 * activity, while a failed one shows the result's message. Screens started with request code 3
 * trigger a fresh load when they return RESULT_OK.
 */
package com.pelritra.dealer.activity.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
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
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.contract.ContractActivity;
import com.pelritra.dealer.activity.orders.behavior.ConfirmOrderBehavior;
import com.pelritra.dealer.activity.orders.behavior.SuccessfulOrderBehavior;
import com.pelritra.dealer.bean.Order;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PageViewServiceBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.HitCountHelper;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;
import com.pelritra.dealer.service.ContractService;
import com.pelritra.dealer.service.DealerService;

import java.util.List;

/**
 * 新车订单列表
 */

public class OrdersActivity extends SlideBackActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null before it;
     * nestedScrollView is bound to the swipe_target id and swipeTarget to empty_behavior.
     */
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.swipe_target)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Behaviors are created on first use and then reused; they stay null until their first
     * request.
     */
    @TrashMonitor
    private OrderListBehavior orderListBehavior;
    @TrashMonitor
    SuccessfulOrderBehavior successfulOrderBehavior;
    @TrashMonitor
    ConfirmOrderBehavior confirmOrderBehavior;
    private OrderAdapter orderAdapter;
    /**
     * Each dialog is created once and reused; only its button listener changes from tap to tap.
     */
    private DefaultDialog successfulOrderDialog;
    private DefaultDialog confirmOrderDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the fields up in it.
        setContentView(R.layout.order_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);
        // initView must run before loadData, because the response's renderView writes into
        // orderAdapter, which initView creates.
        initView();
        loadData(true);
    }

    private void initView() {
        orderAdapter = new OrderAdapter();
        orderAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<Order>() {
            @Override
            public void onItemClick(View v, Order item, int position) {
                // Only the order number is passed, and request code 3 means a RESULT_OK return
                // reloads the list.
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                startActivityForResult(intent, 3);
                HitCountHelper.hitCount("ViewVehicleOrder", "新车订单管理");
            }
        });
        // Called only for the view ids listed after this listener, the same four that the switch
        // handles.
        orderAdapter.setOnItemViewClickListener(new RecyclerViewAdapter.OnItemViewClickListener<Order>() {
            @Override
            public void onItemViewClick(View v, Order item, int position) {
                // Final so the dialog callbacks below send the number of the row that was tapped,
                // even though the dialog object is shared between rows.
                final String orderNo = item.getOrderNo();
                switch (v.getId()) {
                    case R.id.contract_button:
                        ContractActivity.start(mContext, orderNo, ContractService.List.OrderType.VEHICLE_ORDER);
                        HitCountHelper.hitCount("ContractManage", "新车订单管理");
                        break;
                    case R.id.contact_button:
                        // A missing or empty phone number is skipped silently, with no dialog.
                        if (item != null && !StringUtils.isEmpty(item.getBuyerPhoneNumber())) {
                            Helper.callDialog(mContext, item.getBuyerPhoneNumber()).show();
                        }
                        break;
                    case R.id.finish_button:
                        if (item != null) {
                            if (successfulOrderDialog == null) {
                                successfulOrderDialog = createDialog("确认完成交易", "请确认已与用户完成交易", null);
                            }
                            // Replaced on every tap so the OK action uses this row's orderNo
                            // rather than one from an earlier tap; createDialog only set a null
                            // listener.
                            successfulOrderDialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                                @Override
                                public void onOkButtonClick(DefaultDialog dialog, View v, int buttonId) {
                                    if (successfulOrderBehavior == null) {
                                        successfulOrderBehavior = new SuccessfulOrderBehavior(mContext);
                                    }
                                    // The request runs asynchronously, and the handler below runs
                                    // when its result arrives.
                                    successfulOrderBehavior.request(mContext, orderNo, new StubRenderBehavior.ResponseHandle() {
                                        @Override
                                        public void onResponse(Result result) {
                                            if (result.isSuccess()) {
                                                // On success, screens listening for this action
                                                // reload, and this list closes instead of refreshing
                                                // itself.
                                                Intent loginAction = new Intent("com.monster.carban.RELOAD_CURRENT_PAGE");
                                                sendBroadcast(loginAction);
                                                finish();
                                            } else {
                                                toastMessage(result.getMessage());
                                            }
                                        }
                                    });
                                }
                            });
                            successfulOrderDialog.show();
                        }
                        break;
                    case R.id.confirm_button:
                        if (item != null) {
                            if (confirmOrderDialog == null) {
                                confirmOrderDialog = createDialog("确认付款", "请确认用户已付定金", null);
                            }
                            confirmOrderDialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                                @Override
                                public void onOkButtonClick(DefaultDialog dialog, View v, int buttonId) {
                                    if (confirmOrderBehavior == null) {
                                        confirmOrderBehavior = new ConfirmOrderBehavior(mContext);
                                    }
                                    confirmOrderBehavior.request(mContext, orderNo, new StubRenderBehavior.ResponseHandle() {
                                        @Override
                                        public void onResponse(Result result) {
                                            if (result.isSuccess()) {
                                                Intent loginAction = new Intent("com.monster.carban.RELOAD_CURRENT_PAGE");
                                                sendBroadcast(loginAction);
                                                finish();
                                            } else {
                                                toastMessage(result.getMessage());
                                            }
                                        }
                                    });
                                    // Counted as soon as OK is pressed, before any response
                                    // arrives, so failed confirmations are counted too.
                                    HitCountHelper.hitCount("VehicleOrderConfirmPayment", "新车订单管理");
                                }
                            });
                            confirmOrderDialog.show();
                        }
                        break;
                }
            }
        }, R.id.contract_button, R.id.contact_button, R.id.confirm_button, R.id.finish_button);

        // Nested scrolling is off for the list; renderView scrolls nestedScrollView, not the
        // RecyclerView.
        recylerView.setNestedScrollingEnabled(false);
        // Declares that changes to the items do not change the RecyclerView's own size.
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recylerView.setAdapter(orderAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Context.getDrawable exists from API 21; older releases load the same drawable through
        // Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_order_list_item));
        } else {
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_order_list_item));
        }
        recylerView.addItemDecoration(dividerItemDecoration);
        // A pull-down loads with refresh true; load-more below uses the same behavior with refresh
        // false.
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

        header.setRightBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startService(mContext, "新车订单管理");
            }
        });
    }


    /**
     * Builds a dialog with fixed button labels; callers pass a null listener and set the real one
     * before each show.
     */
    private DefaultDialog createDialog(String title, String message, DefaultDialog.OnButtonClickListener listener) {
        DefaultDialog dialog = new DefaultDialog(mContext);
        dialog.setTitle(title);
        dialog.setMessage(message);
        ((TextView) dialog.getOkButton()).setText("确认");
        ((TextView) dialog.getCancelButton()).setText("取消");
        dialog.setOnButtonClickListener(listener);
        return dialog;
    }

    /**
     * The behavior is built on the first call with the bound empty-state view and swipe layout, so
     * this must run after ButterKnife.bind.
     */
    private void loadData(boolean refresh) {
        if (orderListBehavior == null) {
            orderListBehavior = new OrderListBehavior(mContext, swipeTarget, swipeToLoadLayout);
        }
        orderListBehavior.request(mContext, refresh);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3 must match the request code used to open CreateOrderActivity and OrderDetailActivity.
        // A result of RESULT_OK reloads the list from the start.
        if(requestCode == 3 && resultCode == RESULT_OK){
            loadData(true);
        }
    }

    /**
     * Paged loader for the list; refresh holds the flag of the latest request, so renderView knows
     * how that load was started.
     */
    class OrderListBehavior extends PageViewServiceBehavior<DealerService.Orders, Order> {
        boolean refresh;

        public OrderListBehavior(Context context, EmptyDataBehaviorView swipeTarget, SwipeToLoadLayout swipeToLoadLayout) {
            super(context, swipeTarget, swipeToLoadLayout, Order.class);
        }

        @Override
        public void renderView(List<Order> datas, long totalCount) {
            // After a refresh the scroll view is sent back to the top; the scroll is posted so it
            // runs after the new items are laid out.
            if (refresh) nestedScrollView.post(new Runnable() {
                @Override
                public void run() {
                    nestedScrollView.fullScroll(View.FOCUS_UP);
                }
            });
            // The received list goes to the adapter exactly as given.
            orderAdapter.setItems(datas);
        }

        @Override
        protected DealerService.Orders initService(DataViewRenderBehavior dataRenderBehavior) {
            return new DealerService.Orders(dataRenderBehavior);
        }


        /**
         * The flag is stored before the request so that renderView, called later with the result,
         * reads the same value; the five nulls leave the service's other parameters unset.
         */
        public void request(Context context, boolean refresh) {
            this.refresh = refresh;
            service.request(context, refresh, null, null, null, null, null);
        }
    }

    @OnClick(R.id.add_order_button)
    public void onViewClicked() {
        // The hit is recorded before the creation screen opens, whether or not an order is then
        // created.
        HitCountHelper.hitCount("AddVehicleOrder", "新车订单管理");
        Intent intent = new Intent(mContext, CreateOrderActivity.class);
        startActivityForResult(intent, 3);
    }
}

/*
 * Shows the dealer's unfinished vehicle orders as a paged list with pull-to-refresh and load-more.
 * From a row the dealer can open the order, view its contracts, call the buyer, confirm the
 * deposit or mark the deal done. Loading goes through an inner paging behavior that remembers
 * whether the current request is a refresh; on render it fills the adapter and puts the total
 * count in the header title. Confirm and finish each ask in a reusable dialog and then send a
 * request: on success they broadcast a page-reload intent and close this screen, otherwise they
 * show the server message.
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
import com.pelritra.dealer.activity.orders.CreateOrderActivity;
import com.pelritra.dealer.activity.orders.OrderAdapter;
import com.pelritra.dealer.activity.orders.OrderDetailActivity;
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
* 未完结车辆订单
**/

public class UntreatedOrdersActivity extends SlideBackActivity {
    /**
     * Request code for the create-order screen; onActivityResult compares against the literal 3,
     * so the two must stay equal.
     */
    private static final int REQUEST_ADD_ORDER_SUCCESS = 3;
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView swipeTarget;
    @BindView(R.id.swipe_target)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private OrderAdapter orderAdapter;
    private DefaultDialog confirmOrderDialog;
    private DefaultDialog successfulOrderDialog;
    /**
     * Created lazily on first use, so each may still be null here.
     */
    @TrashMonitor
    private OrderListBehavior orderListBehavior;
    @TrashMonitor
    ConfirmOrderBehavior confirmOrderBehavior;
    @TrashMonitor
    SuccessfulOrderBehavior successfulOrderBehavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initView wires them, and the adapter must
        // exist before the first loadData renders into it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);
        header.setTitle("未完结车辆订单");
        super.setCustomTitle("未完结车辆订单");
        initView();
        loadData(true);
    }

    private void initView() {
        orderAdapter = new OrderAdapter();

        // Tapping a row opens that order's detail by order number and records a hit.
        orderAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<Order>() {
            @Override
            public void onItemClick(View v, Order item, int position) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                startActivity(intent);
                HitCountHelper.hitCount("ViewVehicleOrder","未完结车辆订单");
            }
        });

        // The trailing ids list the child buttons the adapter listens to; the switch then
        // dispatches on which one was tapped.
        orderAdapter.setOnItemViewClickListener(new RecyclerViewAdapter.OnItemViewClickListener<Order>() {
            @Override
            public void onItemViewClick(View v, final Order item, int position) {
                final String orderNo = item.getOrderNo();
                switch (v.getId()) {
                    case R.id.contract_button: {
                        ContractActivity.start(mContext, orderNo, ContractService.List.OrderType.VEHICLE_ORDER);
                        HitCountHelper.hitCount("ContractManage","未完结车辆订单");
                        break;
                    }
                    case R.id.contact_button: {
                        // Calls only when the buyer has a phone number.
                        if (item != null && !StringUtils.isEmpty(item.getBuyerPhoneNumber())) {
                            Helper.callDialog(mContext, item.getBuyerPhoneNumber()).show();
                        }
                        break;
                    }
                    case R.id.confirm_button: {
                        if (item != null   ) {
                            // The dialog is built once and reused, while its listener is replaced
                            // on every tap, so OK acts on the order tapped last.
                            if (confirmOrderDialog == null) {
                                confirmOrderDialog = createDialog("确认付款", "请确认用户已付定金", null);
                            }
                            confirmOrderDialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                                @Override
                                public void onOkButtonClick(DefaultDialog dialog, View v, int which) {
                                    if (confirmOrderBehavior == null)
                                        confirmOrderBehavior = new ConfirmOrderBehavior(mContext);
                                    confirmOrderBehavior.request(mContext, orderNo, new StubRenderBehavior.ResponseHandle() {
                                        @Override
                                        public void onResponse(Result result) {
                                            if (result.isSuccess()) {
                                                // On success other screens are told to reload
                                                // through this broadcast action, and this screen
                                                // closes instead of refreshing itself.
                                                Intent it = new Intent("com.monster.carban.RELOAD_CURRENT_PAGE");
                                                sendBroadcast(it);
                                                finish();
                                            } else {
                                                toastMessage(result.getMessage());
                                            }
                                        }
                                    });
                                    // The hit is recorded when OK is tapped, before any response
                                    // arrives.
                                    HitCountHelper.hitCount("VehicleOrderConfirmPayment","未完结车辆订单");

                                }
                            });
                            confirmOrderDialog.show();
                        }
                        break;
                    }
                    case R.id.finish_button: {
                        if (item != null) {
                            // Same reuse as the confirm dialog: one instance, with a fresh
                            // listener bound to this order number.
                            if (successfulOrderDialog == null) {
                                successfulOrderDialog = createDialog("确认完成交易", "请确认已与用户完成交易", null);
                            }
                            successfulOrderDialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                                @Override
                                public void onOkButtonClick(DefaultDialog dialog, View v, int which) {
                                    if (successfulOrderBehavior == null)
                                        successfulOrderBehavior = new SuccessfulOrderBehavior(mContext);
                                    successfulOrderBehavior.request(mContext, orderNo, new StubRenderBehavior.ResponseHandle() {
                                        @Override
                                        public void onResponse(Result result) {
                                            if (result.isSuccess()) {
                                                Intent it = new Intent("com.monster.carban.RELOAD_CURRENT_PAGE");
                                                sendBroadcast(it);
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
                    }


                }

            }
        }, R.id.contract_button, R.id.contact_button, R.id.confirm_button, R.id.finish_button);

        // Nested scrolling is off because the list sits inside the NestedScrollView, which does
        // the scrolling.
        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recylerView.setAdapter(orderAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Context.getDrawable exists only from API 21; older devices fall back to
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_order_list_item));
        } else {
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_order_list_item));
        }
        recylerView.addItemDecoration(dividerItemDecoration);

        // Pull-down passes true and load-more passes false; the flag goes to the service and also
        // decides whether renderView scrolls back to the top.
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
                Helper.startService(mContext,"未完结车辆订单");


            }
        });
    }

    /**
     * The listener passed in may be null; both callers pass null and set the real listener on each
     * tap.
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
     * One list behavior is created and reused, so its paging state carries over between refreshes
     * and load-mores.
     */
    private void loadData(boolean refresh) {
        if (orderListBehavior == null)
            orderListBehavior = new OrderListBehavior(mContext, swipeTarget, swipeToLoadLayout);

        orderListBehavior.request(mContext, refresh);
    }

    @OnClick(R.id.add_order_button)
    public void onViewClicked() {
        HitCountHelper.hitCount("AddVehicleOrder","未完结车辆订单");
        startActivityForResult(new Intent(mContext, CreateOrderActivity.class), REQUEST_ADD_ORDER_SUCCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from create-order reloads the list; a cancelled one leaves it
        // as it was.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            loadData(true);
        }
    }

    class OrderListBehavior extends PageViewServiceBehavior<DealerService.UntreatedOrders, Order> {
        /**
         * Set by request before the service call, so renderView, which runs later in the callback,
         * knows whether the result came from a refresh.
         */
        boolean refresh;

        public OrderListBehavior(Context context, EmptyDataBehaviorView view, SwipeToLoadLayout swipeToLoadLayout) {
            super(context, view, swipeToLoadLayout, Order.class);
        }


        @Override
        public void renderView(List<Order> datas, long totalCount) {
            if (refresh) {
                // Posted so the scroll runs after this method returns and the new items have been
                // set.
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
                    }
                });
            }
            // Whatever datas holds becomes the adapter's full item set.
            orderAdapter.setItems(datas);
            // For example, a totalCount of 12 gives the title 未完结车辆订单（12）.
            header.setTitle("未完结车辆订单（" + totalCount + "）");
        }

        @Override
        protected DealerService.UntreatedOrders initService(DataViewRenderBehavior dataRenderBehavior) {
            return new DealerService.UntreatedOrders(dataRenderBehavior);
        }

        public void request(Context context, boolean refresh) {
            // Stored first because rendering happens in the callback, after this call.
            this.refresh = refresh;
            service.request(context, refresh);
        }
    }
}

/*
 * Lists warranty orders with pull-down refresh and pull-up loading, and lets the user open an
 * order's detail, call the buyer, confirm verification success, pay, or add a new order. Loads go
 * through the inner OrderListBehavior, which is created on first use. Its renderView fills the
 * adapter and, when the load was a refresh, scrolls the NestedScrollView back to the top. A
 * successful verification response, or a RESULT_OK return from the create or detail screen,
 * reloads as a refresh, while a failed verification response shows its message as a toast. The
 * action behaviors are created lazily the first time their button is used.
 */
package com.pelritra.dealer.activity.warranty;

import android.app.Activity;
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
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.warranty.adapter.WarrantyOrderAdapter;
import com.pelritra.dealer.activity.warranty.behavior.VerificationSuccessBehavior;
import com.pelritra.dealer.activity.warranty.behavior.WarrantyPaymentBehavior;
import com.pelritra.dealer.bean.WarrantyOrder;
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
import com.pelritra.dealer.service.WarrantyService;

import java.util.List;

public class WarrantyOrderActivity extends SlideBackActivity {
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    NestedScrollView nestedScrollView;

    /**
     * Holds the most recently created confirmation dialog; each tap on a success button replaces
     * it with a new one.
     */
    private DefaultDialog verificationSuccessDialog;

    @TrashMonitor
    private OrderListBehavior orderListBehavior;

    @TrashMonitor
    private VerificationSuccessBehavior verificationSuccessBehavior;

    @TrashMonitor
    private WarrantyPaymentBehavior warrantyPaymentBehavior;

    /**
     * Both request codes lead to the same reload in onActivityResult, so they are kept separate
     * only to tell the callers apart.
     */
    public static final int CREATE_WARRANTY_OREDER_REQUEST_CODE = 3;

    public static final int WARRANTY_OREDER_DETAIL_REQUEST_CODE = 4;

    private WarrantyOrderAdapter orderAdapter;

    /**
     * Shared by every verification request: on success it reloads as a refresh, otherwise it
     * toasts the message from the result.
     */
    private StubRenderBehavior.ResponseHandle responseHandle = new StubRenderBehavior.ResponseHandle() {
        @Override
        public void onResponse(Result result) {
            if (result.isSuccess()) {
                loadData(true);
            } else {
                toastMessage(result.getMessage());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warranty_order_activity);
        // ButterKnife.bind must follow setContentView, because it looks up the views by id in the
        // inflated layout.
        ButterKnife.bind(this);

        header.simulateStatusBar(this);

        initView();

        loadData(true);
    }

    private void initView() {
        orderAdapter = new WarrantyOrderAdapter();

        // The detail screen is opened with a request code, so that a RESULT_OK return from it
        // triggers a list refresh.
        orderAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<WarrantyOrder>() {
            @Override
            public void onItemClick(View v, WarrantyOrder item, int position) {
                WarrantyOrderDetailActivity.startForResult(mContext, WARRANTY_OREDER_DETAIL_REQUEST_CODE, item.getOrderNo());

                HitCountHelper.hitCount("ViewWarrantyOrder", "质保订单管理");
            }
        });

        orderAdapter.setOnItemViewClickListener(new RecyclerViewAdapter.OnItemViewClickListener<WarrantyOrder>() {
            @Override
            public void onItemViewClick(View v, WarrantyOrder item, int position) {
                // orderNo is final so that the dialog listener created below can capture it, which
                // means OK acts on the order whose button was tapped.
                final String orderNo = item.getOrderNo();

                // Only the three ids passed after this listener reach onItemViewClick, so any
                // other id is ignored.
                switch (v.getId()) {
                    case R.id.call_button:
                        // With no buyer mobile number the tap does nothing and no call dialog is
                        // shown.
                        if (item == null || StringUtils.isEmpty(item.getBuyerMobile())) {
                            break;
                        }

                        Helper.callDialog(mContext, item.getBuyerMobile()).show();
                        break;
                    case R.id.success_button:
                        // createDialog only builds the dialog, so it is shown explicitly two lines
                        // below.
                        verificationSuccessDialog = createDialog("请确认质保订单已核保成功", new DefaultDialog.DefaultButtonClickListener() {
                            @Override
                            public void onOkButtonClick(DefaultDialog dialog, View v, int buttonId) {
                                if (verificationSuccessBehavior == null) {
                                    verificationSuccessBehavior = new VerificationSuccessBehavior(mContext);
                                }

                                // The response goes to responseHandle. For example, a successful
                                // verification of one order reloads the whole list as a refresh.
                                verificationSuccessBehavior.request(mContext, orderNo, responseHandle);

                                HitCountHelper.hitCount("CheckWarrantySuccess", "质保订单管理");
                            }
                        });

                        verificationSuccessDialog.show();
                        break;

                    case R.id.pay_button:
                        if (warrantyPaymentBehavior == null) {
                            warrantyPaymentBehavior = new WarrantyPaymentBehavior(mContext);
                        }

                        // 0 is sent when the order has no dealer settlement item; otherwise the
                        // item's id is sent.
                        long settlementItemId = 0;
                        if (item.getDealerSettlementItem() != null) {
                            settlementItemId = item.getDealerSettlementItem().getId();
                        }

                        warrantyPaymentBehavior.request(mContext, orderNo, settlementItemId);

                        HitCountHelper.hitCount("PayInsurance", "质保订单管理");
                        break;
                }
            }
        }, R.id.call_button, R.id.success_button, R.id.pay_button);

        // With nested scrolling off, the list does not dispatch scroll events to nested-scrolling
        // parents, and renderView scrolls the separate NestedScrollView.
        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recylerView.setAdapter(orderAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);

        // Context.getDrawable(int) needs API 21, so older versions fall back to
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= 21) {
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_order_list_item));
        } else {
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_order_list_item));
        }
        recylerView.addItemDecoration(dividerItemDecoration);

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
                Helper.startService(mContext, "质保订单管理");
            }
        });
    }

    /**
     * Builds a dialog with a fixed title and the given message and listener, and leaves it to the
     * caller to show it.
     */
    private DefaultDialog createDialog(String msg, DefaultDialog.DefaultButtonClickListener listener) {
        DefaultDialog defaultDialog = new DefaultDialog(mContext);
        defaultDialog.setTitle("提示");

        defaultDialog.setMessage(msg);
        defaultDialog.setOnButtonClickListener(listener);

        return defaultDialog;
    }

    /**
     * The list behavior is created on the first load, and the same instance serves every later
     * refresh and load-more.
     */
    private void loadData(boolean refresh) {
        if (orderListBehavior == null) {
            orderListBehavior = new OrderListBehavior(mContext, swipeTarget, swipeToLoadLayout);
        }
        orderListBehavior.request(mContext, refresh);
    }

    /**
     * The class is non-static so renderView can reach the activity's nestedScrollView and
     * orderAdapter.
     */
    class OrderListBehavior extends PageViewServiceBehavior<WarrantyService.Orders, WarrantyOrder> {

        /**
         * Records whether the latest request was a refresh, so renderView knows whether to scroll
         * to the top.
         */
        boolean refresh = false;

        public OrderListBehavior(Context context, EmptyDataBehaviorView view, SwipeToLoadLayout swipeToLoadLayout) {
            super(context, view, swipeToLoadLayout, WarrantyOrder.class);
        }


        @Override
        public void renderView(List<WarrantyOrder> datas, long totalCount) {
            if (refresh) {
                // post defers the scroll to a later pass of the UI thread, so it runs after
                // renderView has returned and setItems has updated the adapter.
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
                    }
                });
            }

            orderAdapter.setItems(datas);
        }

        @Override
        protected WarrantyService.Orders initService(DataViewRenderBehavior dataRenderBehavior) {
            // The cast in request needs service to be a WarrantyService.Orders, so this method
            // must return that type.
            return new WarrantyService.Orders(dataRenderBehavior);
        }

        public void request(Context context, boolean refresh) {
            // The flag is stored before the request is sent, so renderView for that load sees the
            // matching value.
            this.refresh = refresh;

            ((WarrantyService.Orders) service).request(context, refresh);
        }
    }

    /**
     * ButterKnife wires this to add_order_button through the binding's debouncing click listener.
     */
    @OnClick({R.id.add_order_button})
    public void onViewClicked() {
        HitCountHelper.hitCount("AddWarrantyOrder", "质保订单管理");

        // A RESULT_OK return with this request code reloads the list as a refresh in
        // onActivityResult.
        startActivityForResult(new Intent(mContext, CreateWarrantyOrderActivity.class), CREATE_WARRANTY_OREDER_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancel, leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CREATE_WARRANTY_OREDER_REQUEST_CODE:
                case WARRANTY_OREDER_DETAIL_REQUEST_CODE:
                    loadData(true);
                    break;
            }
        }
    }
}

/*
 * Shows a paged list of warranty orders with pull-to-refresh and load-more, where each row offers
 * call, mark-verified and pay actions. Data comes through OrderListBehavior, which wraps a
 * DealerService.UntreatedWarrantyOrders request and hands each result to renderView, which fills
 * the shared orderAdapter and shows the total count in the header title. The list behavior and
 * both action behaviors are created on first use and then kept in fields for reuse. A successful
 * verification comes back through responseHandle and triggers a refresh, as does a RESULT_OK
 * return from the create-order screen. onCreate must bind views before initView and the first
 * load, since both use the bound fields.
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
import android.widget.ScrollView;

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
import com.pelritra.dealer.activity.warranty.CreateWarrantyOrderActivity;
import com.pelritra.dealer.activity.warranty.WarrantyOrderDetailActivity;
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
import com.pelritra.dealer.service.DealerService;

import java.util.List;

public class UntreatedWarrantyOrdersActivity extends SlideBackActivity{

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

    /**
     * All three start null and are built on first use in loadData or the click handlers, so each
     * exists only once its action has run.
     */
    @TrashMonitor private OrderListBehavior orderListBehavior;
    @TrashMonitor private VerificationSuccessBehavior verificationSuccessBehavior;
    @TrashMonitor private WarrantyPaymentBehavior warrantyPaymentBehavior;

    private WarrantyOrderAdapter orderAdapter ;
    /**
     * Replaced by a new dialog on every success-button click; only the latest one is held.
     */
    private DefaultDialog verificationSuccessDialog;

    /**
     * Matched in onActivityResult so that only a return from the create-order screen triggers a
     * refresh.
     */
    public static final int CREATE_WARRANTY_OREDER_REQUEST_CODE = 0x3;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warranty_order_activity);
        // Must run before header and initView are used; until then every bound view field is null.
        ButterKnife.bind(this);
        header.simulateStatusBar(this);
        header.setTitle("未完结质保订单");
        setCustomTitle("未完结质保订单");

        initView();
        // The first load is a refresh request, issued after initView has set up the adapter that
        // renderView fills.
        loadData(true);

    }

    private void initView(){
        orderAdapter = new WarrantyOrderAdapter();
        orderAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<WarrantyOrder>() {
            @Override
            public void onItemClick(View v, WarrantyOrder item, int position) {
                // A row tap opens the detail screen for that order number and records a hit for
                // this page.
                WarrantyOrderDetailActivity.start(mContext,item.getOrderNo());
                HitCountHelper.hitCount("ViewWarrantyOrder","未完结质保订单");
            }
        });
        // The trailing ids are the only child views whose clicks reach this listener; the switch
        // dispatches on them.
        orderAdapter.setOnItemViewClickListener(new RecyclerViewAdapter.OnItemViewClickListener<WarrantyOrder>() {
            @Override
            public void onItemViewClick(View v, final WarrantyOrder item, int position) {
                final String orderNo = item.getOrderNo();
                switch (v.getId()){
                    case R.id.call_button:
                        if (item != null && !StringUtils.isEmpty(item.getBuyerMobile())) {
                            Helper.callDialog(mContext, item.getBuyerMobile()).show();
                        }
                        break;
                    case R.id.success_button:
                        // The dialog only asks for confirmation; the verification request is sent
                        // only when OK is pressed, and its result goes to responseHandle.
                        verificationSuccessDialog = createDialog("请确认质保订单已核保成功", new DefaultDialog.DefaultButtonClickListener() {
                            @Override
                            public void onOkButtonClick(DefaultDialog dialog, View view, int btnId) {
                                if (verificationSuccessBehavior == null){
                                    verificationSuccessBehavior = new VerificationSuccessBehavior(mContext);
                                }
                                verificationSuccessBehavior.request(mContext, orderNo, responseHandle);
                                HitCountHelper.hitCount("CheckWarrantySuccess","未完结质保订单");
                            }
                        });
                        verificationSuccessDialog.show();
                        break;
                    case R.id.pay_button:
                        if (warrantyPaymentBehavior == null){
                            warrantyPaymentBehavior = new WarrantyPaymentBehavior(mContext);
                        }
                        // An order without a dealer settlement item is sent with id 0L; otherwise
                        // its id is used, for example 42 is passed as 42.
                        long settlementItemId = 0L;
                        if (item.getDealerSettlementItem() != null){
                            settlementItemId = item.getDealerSettlementItem().getId();
                        }
                        warrantyPaymentBehavior.request(mContext,orderNo,settlementItemId);
                        HitCountHelper.hitCount("PayInsurance","未完结质保订单");
                        break;
                }
            }
        },R.id.call_button,R.id.success_button,R.id.pay_button);
        // Nested scrolling is turned off and scrolling is left to nestedScrollView, which
        // renderView scrolls to the top after a refresh.
        recylerView.setNestedScrollingEnabled(false);
        recylerView.setHasFixedSize(true);
        recylerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        recylerView.setAdapter(orderAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Context.getDrawable(int) exists only from API 21; older versions go through
        // Resources.getDrawable.
        if(Build.VERSION.SDK_INT >= 21){
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_order_list_item));
        }else{
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_order_list_item));
        }
        recylerView.addItemDecoration(dividerItemDecoration);

        // A pull-down sends a refresh request (true); reaching the bottom sends a load-more
        // request (false) through the same behavior.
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
            public void onClick(View view) {
                Helper.startService(mContext,"未完结质保订单");
            }
        });

    }

    /**
     * Builds the dialog but does not show it; the caller decides when to call show().
     */
    private DefaultDialog createDialog(String message, DefaultDialog.DefaultButtonClickListener buttonClickListener){
        DefaultDialog defaultDialog = new DefaultDialog(mContext);
        defaultDialog.setTitle("提示");
        defaultDialog.setMessage(message);
        defaultDialog.setOnButtonClickListener(buttonClickListener);
        return defaultDialog;
    }

    /**
     * Creates the list behavior on the first call, after the views are bound, and reuses it
     * afterwards so later calls share its paging state.
     */
    private void loadData(boolean refresh){
        if (orderListBehavior == null){
            orderListBehavior = new OrderListBehavior(mContext,swipeTarget,swipeToLoadLayout);
        }
        orderListBehavior.request(mContext,refresh);
    }


    /**
     * Shared by every verification request; a success refreshes the list, and a failure shows the
     * server's message as a toast.
     */
    private StubRenderBehavior.ResponseHandle responseHandle = new StubRenderBehavior.ResponseHandle() {

        @Override
        public void onResponse(Result result) {
            // 核保成功后重新加载未完结质保订单列表
            if (result.isSuccess()){
                loadData(true);
            }else{
                toastMessage(result.getMessage());
            }
        }
    };

    /**
     * Non-static inner class, so renderView can reach the activity's nestedScrollView,
     * orderAdapter and header directly.
     */
    class OrderListBehavior extends PageViewServiceBehavior<DealerService.UntreatedWarrantyOrders,WarrantyOrder>{

        /**
         * Set by request before the service is called, so renderView can tell whether the data it
         * receives answers a refresh.
         */
        boolean refresh;

        public OrderListBehavior(Context context, EmptyDataBehaviorView target, SwipeToLoadLayout swipeToLoadLayout) {
            super(context, target, swipeToLoadLayout, WarrantyOrder.class);
        }

        @Override
        protected DealerService.UntreatedWarrantyOrders initService(DataViewRenderBehavior dataRenderBehavior) {
            return new DealerService.UntreatedWarrantyOrders(dataRenderBehavior);
        }

        @Override
        public void renderView(List<WarrantyOrder> datas, long totalCount) {
            if (refresh){
                // Posting delays the scroll until queued work on the view has run, so it takes
                // effect after the new items are in place.
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }

            // setItems replaces the whole adapter contents with datas, and the title appends
            // totalCount in brackets, for example 12 orders gives a title ending in "（12）".
            orderAdapter.setItems(datas);
            header.setTitle("未完结质保订单（" + totalCount+ "）");

        }

        public void request(Context context, boolean refresh) {
            this.refresh = refresh;
            // service comes from the base class, built through initService with a
            // DealerService.UntreatedWarrantyOrders.
            service.request(context,refresh);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled create screen or any other request code leaves the list as it is.
        if (requestCode == CREATE_WARRANTY_OREDER_REQUEST_CODE && resultCode == RESULT_OK){
            loadData(true);
        }
    }

    @OnClick(R.id.add_order_button)
    public void onViewClicked() {
        startActivityForResult(new Intent(mContext,CreateWarrantyOrderActivity.class),CREATE_WARRANTY_OREDER_REQUEST_CODE);
        HitCountHelper.hitCount("AddWarrantyOrder","未完结质保订单");
    }

}

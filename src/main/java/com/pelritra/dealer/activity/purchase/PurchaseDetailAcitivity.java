/*
 * Shows one new-vehicle purchase order, fetched by the order number passed in the starting intent,
 * and lets the dealer pay its settlement items. onCreate binds the views and starts
 * PurchaseDetailBehavior. Its renderView passes the parsed OrderSold to bindView, which fills the
 * header fields, shows or hides the logistics, buyer and payment sections by order status, and
 * rebuilds the settlement list. bindView stores orderSold and vehicleId, which onViewClicked later
 * reads to open the vehicle, contract, order and logistics screens. Unpaid items are paid through
 * either PurchasePayActivity or OrderPaymentBehavior, and onRestart fetches the order again.
 */
package com.pelritra.dealer.activity.purchase;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.echoleaf.frame.views.adapter.RecyclerViewHolder;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.contract.ContractActivity;
import com.pelritra.dealer.activity.orders.LogisticInfoActivity;
import com.pelritra.dealer.activity.orders.OrderDetailActivity;
import com.pelritra.dealer.activity.prolate.behavior.PaymentBehavior;
import com.pelritra.dealer.activity.purchase.behavior.OrderPaymentBehavior;
import com.pelritra.dealer.activity.vehicle.VehicleDetailActivity;
import com.pelritra.dealer.bean.Order;
import com.pelritra.dealer.bean.OrderSettlementItem;
import com.pelritra.dealer.bean.OrderSold;
import com.pelritra.dealer.bean.VehicleNew;
import com.pelritra.dealer.bean.enums.SettleStatus;
import com.pelritra.dealer.bean.enums.SoStatus;
import com.pelritra.dealer.bean.enums.TargetUserType;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.behavior.DataViewServiceBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.HitCountHelper;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.FixedLinearLayoutManager;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.service.ContractService;
import com.pelritra.dealer.service.PurchaseService;

public class PurchaseDetailAcitivity extends SlideBackActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Intent extra key that holds the order number; both onCreate and onRestart read it.
     */
    public static final String PURCHASE_ORDER_NO = "orderNo";
    @BindView(R.id.header)
    HeaderView header;

    @BindView(R.id.brand_etc_text)
    TextView brandEtcText;
    @BindView(R.id.state_text)
    TextView stateText;
    @BindView(R.id.order_number_text)
    TextView orderNumberText;
    @BindView(R.id.order_time_text)
    TextView orderTimeText;
    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.pay_info)
    LinearLayout payInfo;
    @BindView(R.id.swipe_target)
    EmptyDataBehaviorView emptyDataBehaviorView;
    @BindView(R.id.buyer_info)
    View buyerInfo;
    @BindView(R.id.bold_1)
    TextView bold1;
    @BindView(R.id.buyer_name)
    TextView buyerName;
    @BindView(R.id.logistics_info)
    View logisticsInfo;

    @TrashMonitor
    PurchaseDetailBehavior purchaseDetailBehavior;

    /**
     * Last order passed to bindView, which is the only place it is set; the header button and the
     * click handlers read it.
     */
    OrderSold orderSold;

    /**
     * Vehicle id of the last loaded order; it stays 0 until an order with a vehicle arrives, and
     * the vehicle detail click only proceeds when it is above 0.
     */
    long vehicleId;

    /**
     * Divider added by the previous bindView call, kept so it can be removed before the next one
     * is added.
     */
    private DividerItemDecoration settlementDivider;

    /**
     * Replaced with a new adapter on every bindView for a non-drafting order.
     */
    @TrashMonitor
    SettlementAdapter settlementAdapter;

    /**
     * Created on the first self-pay click and reused for every later one.
     */
    @TrashMonitor
    OrderPaymentBehavior paymentBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.purchase_detail_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);
        // The button reads orderSold when it is clicked, so it passes whichever order is loaded at
        // that moment.
        header.setRightBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startService(mContext,"新车采购详情",orderSold);
            }
        });

        // Re-renders the label's own layout text in bold, so the wording comes from the layout.
        bold1.setText(Helper.textStyle(bold1.getText().toString(),Typeface.BOLD));

        purchaseDetailBehavior = new PurchaseDetailBehavior(mContext,emptyDataBehaviorView);
        purchaseDetailBehavior.request(mContext, getIntent().getStringExtra(PURCHASE_ORDER_NO));
    }

    /**
     * Back from the pay screen or the pay page, the settlement items are loaded again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        purchaseDetailBehavior.request(mContext, getIntent().getStringExtra(PURCHASE_ORDER_NO));
    }

    /**
     * Does nothing for a null order. Otherwise it fills every section from the order, and it runs
     * again after each reload, so every view state it sets is set explicitly in both branches.
     */
    private void bindView(OrderSold bind){
        if(bind != null){
            this.orderSold = bind;

            VehicleNew vehicle = bind.getVehicleNewVo();
            if(vehicle != null){
                // Set only when vehicle data is present, so an order without it keeps the previous
                // id.
                vehicleId = vehicle.getVehicleId();
            }

            // Brand, series and model are joined by single spaces: brand A, series B and model C
            // give "A B C" in bold.
            brandEtcText.setText(Helper.textStyle(bind.getVehicleBrand() + " " + bind.getVehicleSeries() + " " + bind.getVehicleModel(),Typeface.BOLD));
            // This status drives the state label, the logistics and buyer sections, the payment
            // section and the pay buttons below.
            SoStatus soStatus = SoStatus.valueOf(bind.getSoStatus());
            if(soStatus != SoStatus.NOT_SETTLE) {
                stateText.setText(Helper.textStyle(bind.getFormatedSoStatus(),Typeface.BOLD));
            }else{
                // awaiting settlement is shown as already paid
                stateText.setText(Helper.textStyle("已付款",Typeface.BOLD));
            }
            orderNumberText.setText(bind.getSoNo());
            orderTimeText.setText(getString(R.string.order_time_s,bind.getFormatedCreateTime()));
            priceText.setText(getString(R.string.price_wan_s,bind.getFormatedDealerPrice()));

            // The logistics entry appears only for finished, cancelled or not-settled orders that
            // also carry an Order. For example, a NOT_PAY order that has an Order keeps it hidden.
            if(((soStatus == SoStatus.FINISHED || soStatus == SoStatus.CANCELLED || soStatus == SoStatus.NOT_SETTLE) && bind.getOrderVehicleNewVo() != null)){
                logisticsInfo.setVisibility(View.VISIBLE);
            }else{
                logisticsInfo.setVisibility(View.GONE);
            }

            Order order = bind.getOrderVehicleNewVo();
            // The buyer row needs both an Order and a non-empty order number inside it.
            if(order != null
                    && !StringUtils.isEmpty(order.getOrderNo())){
                buyerInfo.setVisibility(View.VISIBLE);
                buyerName.setText(order.getBuyerName());
            }else{
                buyerInfo.setVisibility(View.GONE);
            }

            // Drafting orders show no payment section. Any other status rebuilds the list with a
            // new adapter that holds this status.
            if(soStatus != SoStatus.DRAFTING) {
                settlementAdapter = new SettlementAdapter(soStatus);
                recylerView.setNestedScrollingEnabled(false);
                recylerView.setHasFixedSize(true);
                recylerView.setLayoutManager(new FixedLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                recylerView.setAdapter(settlementAdapter);
                // The listener is registered for the pay_button child view of each item.
                settlementAdapter.setOnItemViewClickListener(new RecyclerViewAdapter.OnItemViewClickListener<OrderSettlementItem>() {
                    @Override
                    public void onItemViewClick(View v, OrderSettlementItem object, int position) {
                        SettleStatus settleStatus = object.getSettleStatus();
                        // Acts only when all three conditions hold: the pay button was tapped, the
                        // order is NOT_PAY (the status captured when this listener was created),
                        // and the item is UNSETTLED. Any other tap is ignored.
                        if(v.getId() == R.id.pay_button
                                && soStatus == SoStatus.NOT_PAY
                                && settleStatus == SettleStatus.UNSETTLED) {
                            // Items whose target user type is OTHERS open PurchasePayActivity to
                            // submit a payment ticket. A null or any other type is paid through
                            // OrderPaymentBehavior with the item id.
                            if (object.getTargetUserType() != null && object.getTargetUserType() == TargetUserType.OTHERS) {
                                PurchasePayActivity.start(mContext,object);
                            } else {
                                if (paymentBehavior == null) {
                                    paymentBehavior = new OrderPaymentBehavior(mContext);
                                }
                                paymentBehavior.request(mContext, object.getId().longValue());
                            }
                        }
                    }
                },R.id.pay_button);

                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
                // Context.getDrawable(int) exists only from Lollipop on, so older devices load the
                // drawable through Resources.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_settlement_list_item));
                }else{
                    dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_settlement_list_item));
                }
                // bindView runs again after each reload from onRestart, so the old divider is
                // removed first; otherwise every return to this screen would stack one more
                // divider between items.
                if (settlementDivider != null) {
                    recylerView.removeItemDecoration(settlementDivider);
                }
                settlementDivider = dividerItemDecoration;
                recylerView.addItemDecoration(dividerItemDecoration);
                settlementAdapter.setItems(bind.getOrderSettlementItemVos());
                payInfo.setVisibility(View.VISIBLE);
            }else{
                payInfo.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.brand_etc_text, R.id.contract_button, R.id.info_button,R.id.logistics_info})
    public void onViewClicked(View view) {
        // The brand text, the contract and info buttons, and the logistics entry all route here
        // through the view binding.
        switch (view.getId()) {
            case R.id.brand_etc_text:
                // A vehicle id of 0 means none was loaded, so the tap does nothing.
                if(vehicleId > 0) {
                    Intent intent = new Intent(mContext, VehicleDetailActivity.class);
                    intent.putExtra("id",vehicleId);
                    startActivity(intent);
                    HitCountHelper.hitCount("ViewVehicleDetail","新车采购详情");
                }
                break;
            case R.id.contract_button:
                // Opens the contract list for the loaded order's number, typed as a purchase
                // order.
                ContractActivity.start(mContext,orderSold.getSoNo(), ContractService.List.OrderType.PURCHASE_ORDER);
                HitCountHelper.hitCount("ContractManage","新车采购详情");
                break;
            case R.id.info_button:
                // Opens the linked order only when the order carries a non-empty uoNo.
                if(StringUtils.notEmpty(orderSold.getUoNo())) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderNo",orderSold.getUoNo());
                    startActivity(intent);
                    HitCountHelper.hitCount("ViewVehicleOrder","新车采购详情");
                }
                break;
            case R.id.logistics_info:
                {
                    // Logistics details come from the order's Order object, and nothing happens
                    // when it is absent. The logistic number, logistic company and purchase order
                    // number are passed as extras.
                    Order order = orderSold.getOrderVehicleNewVo();
                    if(order != null) {
                        Intent urlIntent = new Intent(mContext, LogisticInfoActivity.class);
                        urlIntent.putExtra("logisticNo", order.getLogisticNo());
                        urlIntent.putExtra("logisticCompany", order.getLogisticCompany());
                        urlIntent.putExtra("soNo",orderSold.getSoNo());
                        startActivity(urlIntent);
                    }
                }
                break;
        }
    }

    /**
     * Connects PurchaseService.Detail to the empty-data view. initService builds the service with
     * the render behaviour supplied by the base class, renderView parses each result as OrderSold
     * for bindView, and onError reports failures in emptyDataBehaviorView.
     */
    class PurchaseDetailBehavior extends DataViewServiceBehavior<PurchaseService.Detail> {

        public PurchaseDetailBehavior(Context context, EmptyDataBehaviorView emptyDataBehaviorView) {
            super(context, emptyDataBehaviorView, null);
        }

        @Override
        protected PurchaseService.Detail initService(DataViewRenderBehavior dataRenderBehavior) {
            return new PurchaseService.Detail(dataRenderBehavior);
        }

        @Override
        public boolean renderView(Context context, Result result) {
            bindView(result.formatData(OrderSold.class));
            return false;
        }

        @Override
        public void onError(String message) {
            // A null or empty message keeps the text the view already shows, but the view is still
            // switched with showTargetView(false).
            if (StringUtils.notEmpty(message)) {
                emptyDataBehaviorView.setText(message);
            }
            emptyDataBehaviorView.showTargetView(false);
        }

        /**
         * Casts the base class's service to PurchaseService.Detail, the type initService returns,
         * and requests the given order number.
         */
        public void request(Context context, String value) {
            ((PurchaseService.Detail)service).request(context, value);
        }
    }

    /**
     * Lists settlement items with the settlement_list_item layout. The order status fixed at
     * construction decides whether unpaid items get a pay button.
     */
    class SettlementAdapter extends RecyclerViewAdapter<OrderSettlementItem> {

        private SoStatus mSoStatus;

        public SettlementAdapter(SoStatus soStatus) {
            super(R.layout.settlement_list_item);
            mSoStatus = soStatus;
        }

        @Override
        protected RecyclerViewHolder<OrderSettlementItem> createViewHolder(View inflate) {
            return new SettlementViewHolder(inflate);
        }

        private class SettlementViewHolder extends RecyclerViewHolder<OrderSettlementItem> {

            TextView itemName;
            TextView state;
            TextView price;
            TextView payButton;

            TextView payType;
            TextView itemNo;
            TextView time;

            LinearLayout payInfo;

            public SettlementViewHolder(View itemView) {
                super(itemView);

                itemName = (TextView)itemView.findViewById(R.id.item_name);
                state = (TextView)itemView.findViewById(R.id.state);
                price = (TextView)itemView.findViewById(R.id.price);
                payButton = (TextView)itemView.findViewById(R.id.pay_button);

                payType = (TextView)itemView.findViewById(R.id.pay_type);
                itemNo = (TextView)itemView.findViewById(R.id.item_no);
                time = (TextView)itemView.findViewById(R.id.time);

                payInfo = (LinearLayout)itemView.findViewById(R.id.pay_info);
            }

            @Override
            protected void renderView(OrderSettlementItem object, int position) {
                itemName.setText(Helper.textStyle(object.getItemName(),Typeface.BOLD));
                price.setText(object.getFormatedSettleAmount());
                SettleStatus settleStatus = object.getSettleStatus();

                payButton.setVisibility(View.GONE);
                state.setVisibility(View.VISIBLE);

                if(settleStatus == SettleStatus.SETTLED
                        || settleStatus == SettleStatus.ALLOCATED){
                    state.setText(Helper.textStyle("已付",Typeface.BOLD));
                    payInfo.setVisibility(View.VISIBLE);
                    payType.setText(object.getPayType());
                    itemNo.setText(object.getTicketNo());
                    time.setText(object.getFormatedSettleTime());
                }else{
                    state.setText(Helper.textStyle("未付",Typeface.BOLD));
                    payInfo.setVisibility(View.GONE);
                    // Unpaid items in a NOT_PAY order show the pay button in place of the state
                    // label. In any other order status they show the unpaid label with no button.
                    if(mSoStatus == SoStatus.NOT_PAY){
                        payButton.setVisibility(View.VISIBLE);
                        state.setVisibility(View.GONE);
                    }

                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the payment's phone-state request is handled; results for any other code are
        // ignored.
        if(requestCode == PaymentBehavior.REQUEST_READ_PHONE_STATE) {

            // An empty result array counts as denied, as does a denial of the first permission.
            boolean granded = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (!granded) {
                toastMessage("请开启相应权限");
            }
        }
    }
}

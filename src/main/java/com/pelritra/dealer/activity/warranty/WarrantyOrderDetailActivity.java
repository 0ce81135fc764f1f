/*
 * Shows one warranty order, looked up by its order number, and lets the dealer act on it according
 * to the order's status. onCreate reads the order number from the launching intent and asks
 * OrderDetailBehavior to load the order. Its renderView passes the parsed WarrantyOrder to
 * bindView. bindView fills the fields, caches the order, settlement id and vehicle fields, and
 * chooses which buttons and sections are visible. The click handlers then use those cached values.
 * Cancel, submit and success each confirm in a dialog, then close the screen with RESULT_OK
 * through the shared responseHandle. Choosing a warranty type goes through
 * SelectWarrantyPriceActivity and comes back in onActivityResult, which updates the order in
 * place.
 */
package com.pelritra.dealer.activity.warranty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.warranty.behavior.CancelOrderBehavior;
import com.pelritra.dealer.activity.warranty.behavior.ConfirmVerificationBehavior;
import com.pelritra.dealer.activity.warranty.behavior.UpdateOrderBehavior;
import com.pelritra.dealer.activity.warranty.behavior.VerificationSuccessBehavior;
import com.pelritra.dealer.activity.warranty.behavior.WarrantyDetailDataBehavior;
import com.pelritra.dealer.activity.warranty.behavior.WarrantyPaymentBehavior;
import com.pelritra.dealer.activity.warranty.dialog.UpdateRetailPriceDialog;
import com.pelritra.dealer.bean.OrderSettlementItem;
import com.pelritra.dealer.bean.VehicleWarranty;
import com.pelritra.dealer.bean.VehicleWarrantyPrice;
import com.pelritra.dealer.bean.WarrantyOrder;
import com.pelritra.dealer.bean.enums.OrderVehicleQaStatus;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.DataViewServiceBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.utils.HitCountHelper;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;
import com.pelritra.dealer.service.WarrantyService;

import java.math.BigDecimal;

public class WarrantyOrderDetailActivity extends SlideBackActivity {

    /**
     * Intent extra key: start and startForResult store the order number under it, and onCreate
     * reads it back into orderNo.
     */
    public static final String ORDER_NO = "orderNo";
    /**
     * Request code passed to SelectWarrantyPriceActivity.startForResult; onActivityResult reacts
     * only to results carrying this code.
     */
    private static final int SELECT_WARRANTY_PRICE = 3166;
    @BindView(R.id.brand_etc)
    TextView brandEtc;
    @BindView(R.id.icon_view)
    View iconView;
    @BindView(R.id.type_name)
    TextView typeName;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.buyer_name)
    TextView buyerName;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    /**
     * Serves both as the retail price display and as a click target. It is enabled only in
     * WAIT_FOR_CONFIRM and WAIT_FOR_REVIEW, and onViewClicked opens the edit dialog only while it
     * is enabled.
     */
    @BindView(R.id.retail_price)
    TextView retailPrice;
    @BindView(R.id.pay_button)
    TextView payButton;
    @BindView(R.id.channel_price)
    TextView channelPrice;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.pay_number)
    TextView payNumber;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.swipe_target)
    EmptyDataBehaviorView emptyDataBehaviorView;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.select_button)
    TextView selectButton;
    @BindView(R.id.submit_button)
    TextView submitButton;
    @BindView(R.id.success_button)
    TextView successButton;
    @BindView(R.id.action_bar)
    LinearLayout actionBar;
    @BindView(R.id.payed_info)
    LinearLayout payedInfo;
    @BindView(R.id.pay_info)
    LinearLayout payInfo;
    @BindView(R.id.retail_price_info)
    LinearLayout retailPriceInfo;
    @BindView(R.id.channel_price_info)
    View channelPriceInfo;
    /**
     * Holds label text from the layout; bindView re-styles it with its own current text each time
     * it runs.
     */
    @BindView(R.id.bold_1)
    TextView bold1;
    @BindView(R.id.bold_2)
    TextView bold2;
    /**
     * These behaviors are created the first time their button's action runs and are reused on
     * later clicks.
     */
    @TrashMonitor
    private CancelOrderBehavior cancelOrderBehavior;
    @TrashMonitor
    private ConfirmVerificationBehavior confirmVerificationBehavior;
    @TrashMonitor
    private VerificationSuccessBehavior verificationSuccessBehavior;
    @TrashMonitor
    private WarrantyPaymentBehavior warrantyPaymentBehavior;
    @TrashMonitor
    WarrantyDetailDataBehavior warrantyDetailBehavior;
    /**
     * Built on the first select click and reused, so every warranty lookup reports to the same
     * handler.
     */
    @TrashMonitor
    private StubRenderBehavior.ResponseHandle loadWarrantyResponseHandle;
    private DefaultDialog cancelOrderDialog;
    private DefaultDialog confirmVerificationDialog;
    private DefaultDialog verificationSuccessDialog;
    /**
     * Set by bindView and passed to the header's right button. It stays null until the detail
     * request has rendered an order.
     */
    private WarrantyOrder orderDetail;
    /**
     * Remains 0 unless bindView found a dealer settlement item; the pay button sends this value as
     * it is.
     */
    private long settlementItemId;
    private UpdateRetailPriceDialog updateRetailPriceDialog;
    private UpdateOrderBehavior updateOrderBehavior;
    /**
     * Filled from the warranty lookup response and sent with the chosen type in onActivityResult.
     * It keeps its previous value, or null, when the lookup returns no warranty.
     */
    private String goodsNo;
    /**
     * Copied from the order in bindView; together with series and model it forms the query for the
     * warranty lookup behind the select button.
     */
    private String vehicleBrand;
    private String vehicleSeries;
    private String vehicleModel;
    /**
     * Read once in onCreate; every request this screen sends (detail, cancel, submit, success,
     * pay, price update) uses it.
     */
    private String orderNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warranty_order_detail_activity);
        ButterKnife.bind(this);
        // The right button reads orderDetail when clicked, not when registered, so it passes
        // whatever order has been bound by then.
        header.simulateStatusBar(this);

        header.setRightBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startService(mContext, "质保订单详情", orderDetail);
            }
        });

        // The behavior renders into emptyDataBehaviorView. On success, renderView hands the result
        // to bindView; on failure, onError shows the message there.
        OrderDetailBehavior detailBehavior = new OrderDetailBehavior(mContext, emptyDataBehaviorView);

        orderNo = getIntent().getStringExtra(ORDER_NO);

        detailBehavior.request(mContext, orderNo);

    }

    /**
     * Does nothing for a null order, so the screen keeps its previous content. Otherwise it first
     * writes the default values, then lets the status switch override them.
     */
    private void bindView(WarrantyOrder order) {

        if (order != null) {
            orderDetail = order;

            // Caching the id here is what gives the pay button a settlement item to pay.
            if (order.getDealerSettlementItem() != null) {
                settlementItemId = order.getDealerSettlementItem().getId();
            }

            OrderVehicleQaStatus orderStatus = order.getOrderStatus();

            vehicleBrand = order.getVehicleBrand();
            vehicleSeries = order.getVehicleSeries();
            vehicleModel = order.getVehicleModel();

            time.setText(order.getFormatedCreateTime());
            state.setText(Helper.textStyle(order.getFormatedOrderStatus(), 1));
            typeName.setTextColor(ContextCompat.getColor(mContext, R.color.dark));
            typeName.setText(Helper.textStyle(order.getFormatedGoodsType(), 1));
            brandEtc.setText(Helper.textStyle(order.getGoodsName(), 1));
            iconView.setVisibility(View.VISIBLE);
            orderNumber.setText(order.getOrderNo());
            buyerName.setText(order.getBuyerName());
            phoneNumber.setText(order.getBuyerMobile());
            retailPrice.setText(Helper.formateMoney(order.getSellingPrice()));
            // Retail price starts read-only with no edit icon. Only the WAIT_FOR_CONFIRM and
            // WAIT_FOR_REVIEW branches turn editing back on.
            retailPrice.setEnabled(false);
            retailPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            channelPrice.setText(Helper.formateMoney(order.getChannelRetailPrice()));
            OrderSettlementItem dealerSettlementItem = order.getDealerSettlementItem();

            if (dealerSettlementItem != null) {
                payPrice.setText(Helper.formateMoney(dealerSettlementItem.getSettleAmount()));
                payType.setText(dealerSettlementItem.getPayType());
                payNumber.setText(dealerSettlementItem.getTicketNo());
                payTime.setText(dealerSettlementItem.getFormatedSettleTime());
            }

            // Falls back to a fixed placeholder when the remark is empty.
            remark.setText(StringUtils.isEmpty(order.getRemark()) ? "暂无备注信息" : order.getRemark());

            bold1.setText(Helper.textStyle(bold1.getText().toString(), 1));
            bold2.setText(Helper.textStyle(bold2.getText().toString(), 1));

            // Resets every toggled section to a baseline before the switch, so each status only
            // has to turn on what it needs. Example: WAIT_FOR_PAY ends with the action bar, pay
            // button, retail and channel prices and pay info visible. cancelButton is never set
            // here, so it keeps its own visibility inside the action bar.
            actionBar.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            successButton.setVisibility(View.GONE);
            selectButton.setVisibility(View.GONE);
            payButton.setVisibility(View.GONE);
            retailPriceInfo.setVisibility(View.VISIBLE);
            payInfo.setVisibility(View.GONE);
            payedInfo.setVisibility(View.GONE);
            channelPriceInfo.setVisibility(View.VISIBLE);

            // A status with no case keeps the baseline: action bar shown, all status buttons
            // hidden.
            switch (orderStatus) {
                case WAIT_FOR_CONFIRM:
                    selectButton.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    // No warranty type chosen yet: shows a highlighted placeholder and hides both
                    // price rows, since there is no price to show. After a type is chosen,
                    // onActivityResult turns these rows back on.
                    if (order.getGoodsType() == null) {
                        typeName.setText(Helper.textStyle("质保类型未选择", 1));
                        typeName.setTextColor(ContextCompat.getColor(mContext,R.color.normal_bule));
                        retailPriceInfo.setVisibility(View.GONE);
                        channelPriceInfo.setVisibility(View.GONE);
                    } else {
                        payInfo.setVisibility(View.VISIBLE);
                    }
                    iconView.setVisibility(View.GONE);
                    retailPrice.setEnabled(true);
                    retailPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.order_amount_edit_icon, 0, 0, 0);
                    break;
                case WAIT_FOR_REVIEW:
                    successButton.setVisibility(View.VISIBLE);
                    retailPrice.setEnabled(true);
                    retailPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.order_amount_edit_icon, 0, 0, 0);
                    payInfo.setVisibility(View.VISIBLE);
                    break;
                case WAIT_FOR_PAY:
                    payButton.setVisibility(View.VISIBLE);
                    retailPrice.setEnabled(false);
                    payInfo.setVisibility(View.VISIBLE);
                    break;
                // Both statuses show the payment record and hide the action bar, so no actions are
                // offered.
                case WAIT_FOR_TICKET:
                case SUCCESSFUL:
                    payInfo.setVisibility(View.VISIBLE);
                    payedInfo.setVisibility(View.VISIBLE);
                    actionBar.setVisibility(View.GONE);
                    break;
                case CANCELLED:
                    // A cancelled order without a type shows the placeholder but leaves the price
                    // rows visible.
                    if (order.getGoodsType() == null) {
                        typeName.setText(Helper.textStyle("质保类型未选择", 1));
                        typeName.setTextColor(ContextCompat.getColor(mContext,R.color.normal_bule));
                        iconView.setVisibility(View.GONE);
                    } else {
                        payInfo.setVisibility(View.VISIBLE);
                    }
                    actionBar.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnClick

            ({R.id.cancel_button, R.id.select_button, R.id.submit_button
                    , R.id.retail_price, R.id.pay_button, R.id.phone_number
                    , R.id.success_button})
    public void onViewClicked(View view) {
        // Each confirmation dialog is built on first use and reused. The cancel, submit and
        // success requests report to responseHandle, which closes the screen on success.
        switch (view.getId()) {
            case R.id.cancel_button:
                if (cancelOrderDialog == null) {
                    cancelOrderDialog = createDialog("是否取消质保订单"
                            , new DefaultDialog.DefaultButtonClickListener() {
                                @Override
                                public void onOkButtonClick(DefaultDialog dialog, View v, int buttonId) {
                                    if (cancelOrderBehavior == null) {
                                        cancelOrderBehavior = new CancelOrderBehavior(mContext);
                                    }
                                    // The hit is counted right after the request is sent, before
                                    // its outcome is known.
                                    cancelOrderBehavior.request(mContext, orderNo, responseHandle);
                                    HitCountHelper.hitCount("CancelWarrantyOrder", "质保订单详情");
                                }
                            });
                }
                cancelOrderDialog.show();
                break;
            case R.id.select_button:
                if (warrantyDetailBehavior == null) {
                    warrantyDetailBehavior = new WarrantyDetailDataBehavior(mContext);
                }
                // 查询质保项目信息，以便确定选择的质保类型的价格
                if (loadWarrantyResponseHandle == null) {
                    loadWarrantyResponseHandle = new StubRenderBehavior.ResponseHandle() {
                        @Override
                        public void onResponse(Result result) {
                            VehicleWarranty warranty;
                            // A null result or unparsable data gives a null warranty. The
                            // selection screen is still opened, with null.
                            if (result != null) {
                                warranty = result.formatData(VehicleWarranty.class);
                            } else {
                                warranty = null;
                            }
                            if (warranty != null) {
                                goodsNo = warranty.getGoodsNo();
                            }
                            SelectWarrantyPriceActivity.startForResult(mContext, warranty, SELECT_WARRANTY_PRICE);
                        }
                    };
                }
                // Queries by the vehicle fields cached in bindView. Before any order is bound, all
                // three are null.
                warrantyDetailBehavior.request(mContext, vehicleBrand, vehicleSeries, vehicleModel, loadWarrantyResponseHandle);

                break;
            case R.id.submit_button:
                if (confirmVerificationDialog == null) {
                    confirmVerificationDialog = createDialog("是否提交核保，提交后不能修改质保类型"
                            , new DefaultDialog.DefaultButtonClickListener() {
                                @Override
                                public void onOkButtonClick(DefaultDialog dialog, View v, int buttonId) {
                                    if (confirmVerificationBehavior == null) {
                                        confirmVerificationBehavior = new ConfirmVerificationBehavior(mContext);
                                    }
                                    confirmVerificationBehavior.request(mContext, orderNo, responseHandle);
                                    HitCountHelper.hitCount("SubmitCheckWarranty", "质保订单详情");
                                }
                            });
                }
                confirmVerificationDialog.show();
                break;
            case R.id.retail_price:


                // Editing is possible only when bindView enabled the view for the current status.
                if (retailPrice.isEnabled()) {
                    if (updateRetailPriceDialog == null) {
                        updateRetailPriceDialog = new UpdateRetailPriceDialog(mContext, new UpdateRetailPriceDialog.OnUpdatePriceListener() {
                            @Override
                            public void onUpdate(double price) {
                                if (updateOrderBehavior == null) {
                                    updateOrderBehavior = new UpdateOrderBehavior(mContext);
                                }
                                // The wrapped price is captured so the view can show it once the
                                // server confirms the update.
                                final BigDecimal priceBigDecimal = new BigDecimal(price);

                                // Sends only the new price; the other update fields are passed as
                                // null.
                                updateOrderBehavior.request(mContext, orderNo, null, null, price, null, new StubRenderBehavior.ResponseHandle() {

                                    @Override
                                    public void onResponse(Result result) {
                                        // On success, the price is updated in place and RESULT_OK
                                        // is set, but the screen stays open, unlike with
                                        // responseHandle.
                                        if (result.isSuccess()) {
                                            retailPrice.setText(Helper.formateMoney(priceBigDecimal));
                                            setResult(Activity.RESULT_OK);
                                        } else {
                                            toastMessage(result.getMessage());
                                        }
                                    }
                                });

                            }
                        });
                    }
                    // Seeds the dialog with the displayed price. Example: text "1234.50" gives
                    // 1234.5. Text that Double.valueOf cannot parse leaves the value at 0.
                    String retailPriceStr = retailPrice.getText().toString();
                    Double retailPrice = 0d;
                    try {
                         retailPrice = Double.valueOf(retailPriceStr);
                    } catch (Exception e) {
                    }

                    updateRetailPriceDialog.show(new BigDecimal(retailPrice));
                }


                break;
            case R.id.pay_button:
                if (warrantyPaymentBehavior == null) {
                    warrantyPaymentBehavior = new WarrantyPaymentBehavior(mContext);
                }
                // Pays against the cached settlement id; no response handler is passed here.
                warrantyPaymentBehavior.request(mContext, orderNo, settlementItemId);
                HitCountHelper.hitCount("PayInsurance", "质保订单详情");
                break;
            case R.id.phone_number:
                String s = phoneNumber.getText().toString();
                // A call dialog is offered only when a phone number is shown.
                if (StringUtils.notEmpty(s)) {
                    Helper.callDialog(mContext, s).show();
                }
                break;
            case R.id.success_button:
                if (verificationSuccessDialog == null) {
                    verificationSuccessDialog = createDialog("请确认质保订单已核保成功"
                            , new DefaultDialog.DefaultButtonClickListener() {
                                @Override
                                public void onOkButtonClick(DefaultDialog dialog, View v, int buttonId) {
                                    if (verificationSuccessBehavior == null) {
                                        verificationSuccessBehavior = new VerificationSuccessBehavior(mContext);
                                    }
                                    verificationSuccessBehavior.request(mContext, orderNo, responseHandle);
                                    HitCountHelper.hitCount("CheckWarrantySuccess", "质保订单详情");
                                }
                            });

                }
                verificationSuccessDialog.show();
                break;
        }
    }

    /**
     * Builds a dialog with a fixed title and the given message; the listener's onOkButtonClick
     * carries the action.
     */
    private DefaultDialog createDialog(String s, DefaultDialog.DefaultButtonClickListener listener) {
        DefaultDialog dialog = new DefaultDialog(mContext);
        dialog.setTitle("提示");
        dialog.setMessage(s);
        dialog.setOnButtonClickListener(listener);
        return dialog;
    }

    /**
     * Plain start without a request code, so the setResult calls made on this screen are not
     * delivered to the caller.
     */
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, WarrantyOrderDetailActivity.class);
        intent.putExtra(ORDER_NO, orderNo);
        context.startActivity(intent);

    }

    /**
     * Shared by cancel, submit and success. Success sets RESULT_OK and finishes; failure shows the
     * server message and keeps the screen open.
     */
    private StubRenderBehavior.ResponseHandle responseHandle = new StubRenderBehavior.ResponseHandle() {
        @Override
        public void onResponse(Result result) {
            if (result.isSuccess()) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                toastMessage(result.getMessage());
            }
        }
    };

    /**
     * An inner class, so it can call bindView and reach emptyDataBehaviorView directly.
     */
    class OrderDetailBehavior extends DataViewServiceBehavior<WarrantyService.OrderDetail> {

        public OrderDetailBehavior(Context context, EmptyDataBehaviorView targetView) {
            super(context, targetView, null);
        }

        @Override
        protected WarrantyService.OrderDetail initService(DataViewRenderBehavior dataRenderBehavior) {
            return new WarrantyService.OrderDetail(dataRenderBehavior);
        }

        @Override
        public boolean renderView(Context context, Result result) {

            // bindView ignores a null order, so data that cannot be parsed leaves the screen
            // unfilled.
            WarrantyOrder warrantyOrder = result.formatData(WarrantyOrder.class);
            bindView(warrantyOrder);

            return false;
        }

        @Override
        public void onError(String errorMessage) {
            // An empty message leaves the view's existing text in place.
            if (StringUtils.notEmpty(errorMessage)) {
                emptyDataBehaviorView.setText(errorMessage);
            }
            emptyDataBehaviorView.showTargetView(false);
        }

        /**
         * Delegates to the service that initService created.
         */
        public void request(Context mContext, String orderNo) {
            service.request(mContext, orderNo);
        }
    }

    /**
     * Use this when the caller needs to know about a change: cancel, submit, success and both
     * update paths set RESULT_OK.
     */
    public static void startForResult(Activity activity, int requestCode, String orderNo) {
        Intent intent = new Intent(activity, WarrantyOrderDetailActivity.class);
        intent.putExtra(ORDER_NO, orderNo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when all of these hold: the request code matches, the result is OK, data is
        // present and it carries a "warrantyPrice" extra. Anything else is ignored.
        if (requestCode == SELECT_WARRANTY_PRICE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {

                    if (updateOrderBehavior == null) {
                        updateOrderBehavior = new UpdateOrderBehavior();
                    }

                    final VehicleWarrantyPrice warrantyPrice = (VehicleWarrantyPrice) data.getSerializableExtra("warrantyPrice");

                    if (warrantyPrice != null) {
                        BigDecimal price = warrantyPrice.getSellingPrice();

                        // Sends the lookup's goodsNo together with the chosen type and price. A
                        // null selling price is sent as 0.
                        updateOrderBehavior.request(mContext, orderNo, goodsNo, warrantyPrice.getType(), price == null ? 0d : price.doubleValue(), null, new StubRenderBehavior.ResponseHandle() {
                            @Override
                            public void onResponse(Result result) {
                                // On success, the views are refreshed from the chosen price
                                // instead of reloading the order, so orderDetail still holds the
                                // old values. The previously hidden price rows and pay info are
                                // shown again.
                                if (result.isSuccess()) {
                                    typeName.setTextColor(ContextCompat.getColor(mContext, R.color.dark));
                                    typeName.setText(Helper.textStyle(warrantyPrice.getType().getLabel(), 1));
                                    retailPrice.setText(Helper.formateMoney(warrantyPrice.getSellingPrice()));
                                    channelPrice.setText(Helper.formateMoney(warrantyPrice.getChannelRetailPrice()));
                                    retailPriceInfo.setVisibility(View.VISIBLE);
                                    channelPriceInfo.setVisibility(View.VISIBLE);
                                    payInfo.setVisibility(View.VISIBLE);
                                    setResult(Activity.RESULT_OK);
                                } else {
                                    toastMessage(result.getMessage());
                                }
                            }
                        });

                    }
                }
            }

        }
    }
}

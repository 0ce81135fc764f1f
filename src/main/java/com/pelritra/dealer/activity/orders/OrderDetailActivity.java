/*
 * Shows one vehicle order for a dealer, fetched by the order number in the launching intent, and
 * lets the dealer cancel, refund, confirm payment, finish, edit amounts, call contacts or open
 * related screens. onCreate binds views and calls loadData, which creates OrderDetailBehavior and
 * sends the request. Its renderView parses the response map into fuCarSaVo and an Order, then
 * calls bindOrder to set button and panel visibility by status and fill the texts. Clicks go
 * through onViewClicked to lazily built dialogs and behaviors. Cancel, refund, payment and finish
 * broadcast a reload, set RESULT_OK and close on success, while amount and commission edits
 * re-request the detail through onUpdateFinishListener.
 */
package com.pelritra.dealer.activity.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.echoleaf.frame.utils.JsonUtils;
import com.echoleaf.frame.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.account.LoginActivity;
import com.pelritra.dealer.activity.contract.ContractActivity;
import com.pelritra.dealer.activity.orders.behavior.CancelOrderBehavior;
import com.pelritra.dealer.activity.orders.behavior.ConfirmOrderBehavior;
import com.pelritra.dealer.activity.orders.behavior.SuccessfulOrderBehavior;
import com.pelritra.dealer.activity.orders.dialog.RefundOrderDialog;
import com.pelritra.dealer.activity.orders.dialog.UpdateBrokerageAmountDialog;
import com.pelritra.dealer.activity.orders.dialog.UpdateOrderAmountDialog;
import com.pelritra.dealer.activity.vehicle.VehicleDetailActivity;
import com.pelritra.dealer.bean.FuCarSa;
import com.pelritra.dealer.bean.Order;
import com.pelritra.dealer.bean.VehicleNew;
import com.pelritra.dealer.bean.enums.OrderStatus;
import com.pelritra.dealer.bean.enums.TakeWay;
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
import com.pelritra.dealer.service.ContractService;
import com.pelritra.dealer.service.DealerService;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Keeps the last bound order and its SA in fields, so click handlers always act on the most
 * recently rendered data rather than on the data present when a handler was built.
 */
public class OrderDetailActivity extends SlideBackActivity {

    /**
     * Intent extra key for the order number. It is read from the intent each time a request is
     * made, in loadData, onUpdateFinishListener and onActivityResult, instead of being cached.
     */
    public static final String SO_ORDER_NO = "orderNo";

    /**
     * Created in loadData; onUpdateFinishListener and onActivityResult call it directly, so they
     * rely on onCreate having already run loadData.
     */
    @TrashMonitor
    OrderDetailBehavior orderDetailBehavior;

    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.bold_1)
    TextView bold1;
    @BindView(R.id.bold_2)
    TextView bold2;
    @BindView(R.id.italic_1)
    TextView italic1;
    @BindView(R.id.state_text)
    TextView stateText;
    @BindView(R.id.order_number_text)
    TextView orderNumberText;
    @BindView(R.id.order_time_text)
    TextView orderTimeText;
    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.brand_etc_text)
    TextView brandEtcText;
    @BindView(R.id.cancel_button)
    View cancelButton;
    @BindView(R.id.pay_button)
    View payButton;
    @BindView(R.id.return_button)
    View returnButton;
    @BindView(R.id.finish_button)
    View finishButton;
    @BindView(R.id.swipe_target)
    EmptyDataBehaviorView emptyDataBehaviorView;
    @BindView(R.id.bold_3)
    TextView bold3;
    @BindView(R.id.balance_receipt_no)
    TextView balanceReceiptNo;
    @BindView(R.id.bold_4)
    TextView bold4;
    @BindView(R.id.buyer_name)
    TextView buyerName;
    @BindView(R.id.buyer_phone_number)
    TextView buyerPhoneNumber;
    @BindView(R.id.bold_5)
    TextView bold5;
    @BindView(R.id.take_way)
    TextView takeWay;
    @BindView(R.id.take_city)
    TextView takeCity;
    @BindView(R.id.vehicle_number)
    TextView vehicleNumber;
    @BindView(R.id.bold_6)
    TextView bold6;
    @BindView(R.id.sa_name)
    TextView saName;
    @BindView(R.id.sa_phone)
    TextView saPhone;
    @BindView(R.id.brokerage_amount)
    TextView brokerageAmount;
    @BindView(R.id.freight_fee)
    TextView freightFee;
    @BindView(R.id.order_amount)
    TextView orderAmount;
    @BindView(R.id.account_certificate)
    SimpleDraweeView accountCertificate;
    @BindView(R.id.return_time)
    TextView returnTime;
    @BindView(R.id.return_remark)
    TextView returnRemark;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.take_view)
    LinearLayout takeView;
    @BindView(R.id.sa_info)
    LinearLayout saInfo;
    @BindView(R.id.pay_view)
    LinearLayout payView;
    @BindView(R.id.return_view)
    View returnView;
    @BindView(R.id.view_logistics_button)
    View viewLogisticsButton;
    @BindView(R.id.update_amount_button)
    View updateAmountButton;

    /**
     * Set only by bindOrder, and only when a non-null order arrives; it stays null until the first
     * successful response, and each reload replaces it.
     */
    private Order orderDetail;
    /**
     * Assigned by renderView before bindOrder runs; null means no usable SA. It decides whether
     * the SA section is shown and whether confirming payment needs a commission.
     */
    private FuCarSa fuCarSaVo;
    /**
     * Each dialog field below is built on its first click and reused for later clicks.
     */
    private DefaultDialog cancelOrderDialog;
    private RefundOrderDialog refundOrderDialog;
    private DefaultDialog callBuyerDialog;
    private UpdateOrderAmountDialog updateOrderAmountDialog;
    private UpdateBrokerageAmountDialog updateBrokerageAmountDialog;

    @TrashMonitor
    CancelOrderBehavior cancelOrderBehavior;

    @TrashMonitor
    ConfirmOrderBehavior confirmOrderBehavior;

    @TrashMonitor
    SuccessfulOrderBehavior successfulOrderBehavior;

    private DefaultDialog confirmOrderDialog;
    private DefaultDialog successfulOrderDialog;
    /**
     * Shared by the order-amount and commission dialogs: on success it re-requests the detail with
     * the same order number so the edited amounts are redrawn; on failure nothing happens here.
     */
    OnUpdateFinishListener onUpdateFinishListener = new OnUpdateFinishListener() {
        @Override
        public void onFinish(Result result) {
            if (result.isSuccess()) {
                orderDetailBehavior.request(mContext, getIntent().getStringExtra(SO_ORDER_NO));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.order_detail_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);
        header.setRightBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current orderDetail field, which is still null if the button is
                // tapped before the first response arrives.
                Helper.startService(mContext, "车辆订单详情", orderDetail);
            }
        });
        // Restyles the label text already set in the layout: weight 1 for the bold labels, 2 for
        // the italic one.
        textStyle(1, bold1, bold2, bold3, bold4, bold5, bold6);
        textStyle(2, italic1);

        loadData();
    }

    /**
     * Replaces each view's current text with Helper.textStyle of that same text; a null array is
     * skipped, but each element must be a non-null view.
     */
    private void textStyle(int w, TextView... views) {
        if (views != null) {
            for (TextView view : views) {
                view.setText(Helper.textStyle(view.getText().toString(), w));
            }
        }
    }

    /**
     * Reuses an existing behavior if one was already created, so repeated calls only issue a new
     * request.
     */
    private void loadData() {
        String orderNo = getIntent().getStringExtra(SO_ORDER_NO);
        if (orderDetailBehavior == null) {
            orderDetailBehavior = new OrderDetailBehavior(mContext, emptyDataBehaviorView);
        }
        orderDetailBehavior.request(mContext, orderNo);
    }

    /**
     * A null order leaves the screen unchanged. Otherwise it works in three passes: edit controls
     * by status, then action buttons and panels by status, then every text field.
     */
    private void bindOrder(Order orderDetail) {
        if (orderDetail != null) {
            this.orderDetail = orderDetail;

            OrderStatus status = orderDetail.getOrderStatus();
            // Statuses not named in a switch keep whatever visibility the layout or the previous
            // bind left. The enum switch requires a non-null status, because switching on null
            // throws NullPointerException.
            switch (status) {
                // NOT_PAY is the only status where amounts can be edited: the update button is
                // enabled, the edit icon is drawn beside both amounts, and cancel and pay are
                // offered.
                case NOT_PAY:
                    updateAmountButton.setEnabled(true);
                    orderAmount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.order_amount_edit_icon, 0, 0, 0);
                    brokerageAmount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.order_amount_edit_icon, 0, 0, 0);
                    viewLogisticsButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.VISIBLE);
                    break;
                case CANCELED:
                    updateAmountButton.setEnabled(false);
                    orderAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    brokerageAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    viewLogisticsButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    payButton.setVisibility(View.GONE);
                    break;
                case PREPAY_PAID:
                case APPLY_REFUND:
                case SUCCESSFUL:
                    updateAmountButton.setEnabled(false);
                    orderAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    brokerageAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    viewLogisticsButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    payButton.setVisibility(View.GONE);
                    break;
            }

            // Refund and finish are offered only after the deposit is paid; every other status,
            // including SUCCESSFUL, hides both.
            if (status == OrderStatus.PREPAY_PAID) {
                returnButton.setVisibility(View.VISIBLE);
                finishButton.setVisibility(View.VISIBLE);
            } else {
                returnButton.setVisibility(View.GONE);
                finishButton.setVisibility(View.GONE);
            }

            // The payment panel appears once money has been paid. The refund panel appears only
            // for APPLY_REFUND, which is the only status that shows both panels.
            switch (status) {
                case NOT_PAY:
                case CANCELED:
                    payView.setVisibility(View.GONE);
                    returnView.setVisibility(View.GONE);
                    break;
                case PREPAY_PAID:
                case SUCCESSFUL:

                    payView.setVisibility(View.VISIBLE);
                    returnView.setVisibility(View.GONE);
                    break;
                case APPLY_REFUND:
                    payView.setVisibility(View.VISIBLE);
                    returnView.setVisibility(View.VISIBLE);
                    break;
            }

            // Without a vehicle, the brand text and its click listener are left untouched and keep
            // whatever they held before.
            VehicleNew vehicleNew = orderDetail.getVehicle();
            if (vehicleNew != null) {
                brandEtcText.setText(Helper.textStyle(
                        vehicleNew.getVehicleBrand()
                                + " "
                                + vehicleNew.getVehicleSeries()
                                + " "
                                + vehicleNew.getVehicleModel(), 1));
                brandEtcText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HitCountHelper.hitCount("ViewVehicleDetail", "车辆订单详情");
                        Intent intent = new Intent(mContext, VehicleDetailActivity.class);
                        // Reads the field at click time rather than the parameter, so after a
                        // reload it opens the vehicle from the newest bound order.
                        intent.putExtra("id", OrderDetailActivity.this.orderDetail.getVehicle().getVehicleId());
                        startActivity(intent);
                    }
                });
            }
            stateText.setText(Helper.textStyle(orderDetail.getFormatedOrderStatus(), 1));
            orderNumberText.setText(orderDetail.getOrderNo());
            orderTimeText.setText(getString(R.string.order_time_s, orderDetail.getFormatedCreateTime()));
            priceText.setText(getString(R.string.price_wan_s, orderDetail.getFormatedOrderAmountTenThousand()));
            // An empty receipt number shows the not-set placeholder instead of a blank field.
            balanceReceiptNo.setText(StringUtils.isEmpty(orderDetail.getBalanceReceiptNo()) ? "未设置" : orderDetail.getBalanceReceiptNo());
            buyerName.setText(orderDetail.getBuyerName());
            buyerPhoneNumber.setText(orderDetail.getBuyerPhoneNumber());
            String takeWayType = orderDetail.getTakeType();
            if (StringUtils.notEmpty(takeWayType)) {
                // valueOf needs the string to match a TakeWay constant name exactly, otherwise it
                // throws IllegalArgumentException. DISTANCE shows the buyer's take address; any
                // other way shows the dealer's province and region joined by a space. An empty
                // take type leaves both texts as they were.
                TakeWay way = TakeWay.valueOf(takeWayType);
                takeWay.setText(way.getLabel());
                takeCity.setText(way == TakeWay.DISTANCE ?
                        orderDetail.getTakeAddress()
                        :
                        orderDetail.getDealer().getProvince() + " " + orderDetail.getDealer().getRegion());
            }
            vehicleNumber.setText(orderDetail.getVehicleNo());
            // Depends on renderView having assigned fuCarSaVo before calling bindOrder; with no
            // SA, the whole SA section is hidden.
            if (fuCarSaVo == null) {
                saInfo.setVisibility(View.GONE);
            } else {
                saName.setText(fuCarSaVo.getRealname());
                // The SA phone is only set when a user object is attached, so it can keep its
                // earlier text.
                if (fuCarSaVo.getFuUser() != null) {
                    saPhone.setText(fuCarSaVo.getFuUser().getPhoneNumber());
                }
                BigDecimal saCommission = orderDetail.getGiveSaCommission();
                // doubleValue makes 0, 0.00 and a missing value all show the placeholder; for
                // example, 500.00 is formatted through Helper.formateMoney into the yuan string.
                if (saCommission == null || saCommission.doubleValue() == 0) {
                    brokerageAmount.setText("未设置");
                } else {
                    brokerageAmount.setText(getString(R.string.price_yuan_s, Helper.formateMoney(saCommission)));
                }
                saInfo.setVisibility(View.VISIBLE);
            }
            BigDecimal freightFeeNum = orderDetail.getFreightFee();
            // Same zero-or-null rule as the commission. The placeholder is drawn at 12sp and a
            // real fee at 13sp.
            if (freightFeeNum == null || freightFeeNum.doubleValue() == 0) {
                freightFee.setText("未设置");
                freightFee.setTextSize(12f);
            } else {
                freightFee.setText(getString(R.string.price_yuan_s, orderDetail.getFormatedFreightFee()));
                freightFee.setTextSize(13f);
            }
            orderAmount.setText(getString(R.string.price_yuan_s, orderDetail.getFormatedOrderAmount()));
            // The certificate image is loaded only when a URI is present; otherwise the view keeps
            // its previous image.
            if (StringUtils.notEmpty(orderDetail.getSettledCertificate())) {
                accountCertificate.setImageURI(orderDetail.getSettledCertificate());
            }
            // Refund time and reason are always filled, but the user only sees them when
            // returnView is visible, which happens in APPLY_REFUND.
            returnTime.setText(orderDetail.getFormatedRefundTime());
            returnRemark.setText(StringUtils.isEmpty(orderDetail.getRefundReason()) ? "暂无退款原因" : orderDetail.getRefundReason());
            remark.setText(StringUtils.isEmpty(orderDetail.getRemark()) ? "暂无备注信息" : orderDetail.getRemark());
        }
    }

    /**
     * A single dispatcher for ten view ids, all bound by ButterKnife. Most branches read
     * orderDetail at click time.
     */
    @OnClick({R.id.cancel_button, R.id.return_button, R.id.sa_phone, R.id.buyer_phone_number, R.id.view_logistics_button,
            R.id.contract_button, R.id.update_amount_button, R.id.update_brokerage_amount_button,
            R.id.pay_button,R.id.finish_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                // The confirmation dialog is built once. Its OK handler reads orderDetail when it
                // is tapped, so it always cancels the currently bound order.
                if (cancelOrderDialog == null) {
                    cancelOrderDialog = new DefaultDialog(mContext);
                    cancelOrderDialog.setTitle("确定取消该订单");
                    cancelOrderDialog.setMessage("是否取消该订单");
                    ((TextView) cancelOrderDialog.getOkButton()).setText("是");
                    ((TextView) cancelOrderDialog.getCancelButton()).setText("否");
                    cancelOrderDialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                        @Override
                        public void onOkButtonClick(DefaultDialog dialog, View view, int id) {
                            if (cancelOrderBehavior == null) {
                                cancelOrderBehavior = new CancelOrderBehavior(mContext);
                            }
                            // On success it broadcasts the reload-current-page action, returns
                            // RESULT_OK to the caller and closes this screen; on failure it toasts
                            // the server message and stays open.
                            cancelOrderBehavior.request(mContext, orderDetail.getOrderNo(), new StubRenderBehavior.ResponseHandle() {
                                @Override
                                public void onResponse(Result result) {
                                    if (result.isSuccess()) {
                                        Intent action = new Intent("com.monster.carban.RELOAD_CURRENT_PAGE");
                                        sendBroadcast(action);
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        toastMessage(result.getMessage());
                                    }
                                }
                            });

                            // Recorded right after the request is sent, not in the response, so it
                            // is counted whether the cancel succeeds or fails.
                            HitCountHelper.hitCount("CancelVehicleOrder", "车辆订单详情");
                        }
                    });
                }
                cancelOrderDialog.show();
                break;
            case R.id.return_button:
                // The refund dialog does the request itself and reports back through this
                // listener, which closes the screen on success just like cancel does.
                if (refundOrderDialog == null) {
                    refundOrderDialog = new RefundOrderDialog(mContext);
                    refundOrderDialog.setOnUpdateFinishListener(new OnUpdateFinishListener() {
                        @Override
                        public void onFinish(Result result) {
                            if (result.isSuccess()) {
                                Intent action = new Intent("com.monster.carban.RELOAD_CURRENT_PAGE");
                                sendBroadcast(action);
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                toastMessage(result.getMessage());
                            }
                        }
                    });
                }
                // The order number is passed on every show, so the reused dialog targets the
                // current order.
                refundOrderDialog.show(orderDetail.getOrderNo());
                break;

            case R.id.sa_phone:
                // Takes the number from the displayed text, so nothing happens until bindOrder has
                // filled it.
                String saPhoneNumber = saPhone.getText().toString();
                if (StringUtils.notEmpty(saPhoneNumber)) {
                    Helper.callDialog(mContext, saPhoneNumber).show();
                }
                break;

            case R.id.buyer_phone_number:
                // Built once with the buyer number known at that moment and reused afterwards. If
                // no number is available, the break skips both caching and showing, so a later
                // click tries again.
                if (callBuyerDialog == null) {
                    if (orderDetail != null && StringUtils.notEmpty(orderDetail.getBuyerPhoneNumber())) {
                        callBuyerDialog = Helper.callDialog(mContext, orderDetail.getBuyerPhoneNumber());
                    } else {
                        break;
                    }
                }
                callBuyerDialog.show();
                break;

            case R.id.view_logistics_button:
                // Passes the logistic number and company under the extras keys "logisticNo" and
                // "logisticCompany".
                Intent intent = new Intent(mContext, LogisticInfoActivity.class);
                intent.putExtra("logisticNo", orderDetail.getLogisticNo());
                intent.putExtra("logisticCompany", orderDetail.getLogisticCompany());
                startActivity(intent);
                break;

            case R.id.contract_button:
                // Opens the contract list for this order, typed as a vehicle order, and records
                // the hit after launching it.
                ContractActivity.start(mContext,
                        orderDetail.getOrderNo(),
                        ContractService.List.OrderType.VEHICLE_ORDER);

                HitCountHelper.hitCount("ContractManage", "车辆订单详情");
                break;

            case R.id.update_amount_button:
                // The dialog is created only once an order has been loaded; before that the click
                // is ignored. Each show passes the whole current order.
                if (updateOrderAmountDialog == null) {
                    if (orderDetail != null) {
                        updateOrderAmountDialog = new UpdateOrderAmountDialog(mContext);
                        updateOrderAmountDialog.setOnUpdateFinishListener(onUpdateFinishListener);
                    } else {
                        break;
                    }
                }
                updateOrderAmountDialog.show(orderDetail);
                break;
            case R.id.update_brokerage_amount_button:
                // The commission can only be edited while the order is unpaid; clicks in any other
                // status do nothing. The dialog receives the order number and the current
                // commission.
                if (orderDetail != null && orderDetail.getOrderStatus() != null && orderDetail.getOrderStatus() == OrderStatus.NOT_PAY) {
                    if (updateBrokerageAmountDialog == null) {
                        updateBrokerageAmountDialog = new UpdateBrokerageAmountDialog(mContext);
                        updateBrokerageAmountDialog.setOnUpdateFinishListener(onUpdateFinishListener);
                    }
                    updateBrokerageAmountDialog.show(orderDetail.getOrderNo(), orderDetail.getGiveSaCommission());
                }
                break;
            case R.id.pay_button:
                // When an SA is attached, payment cannot be confirmed until a non-zero commission
                // is set. For example, a commission of 0.00 toasts the not-set message and stops
                // here; with no SA the check is skipped.
                if (fuCarSaVo != null && (orderDetail.getGiveSaCommission() == null || orderDetail.getGiveSaCommission().doubleValue() == 0)) {
                    toastMessage("未设置佣金金额");
                    break;
                }
                if (confirmOrderDialog == null) {

                    // On OK it sends the confirm request and handles the result like cancel does:
                    // broadcast, RESULT_OK and finish on success, or toast the message on failure.
                    confirmOrderDialog = createDialog("确认付款", "请确认用户已付定金", new DefaultDialog.DefaultButtonClickListener() {
                        @Override
                        public void onOkButtonClick(DefaultDialog dialog, View view, int id) {
                            if (confirmOrderBehavior == null) {
                                confirmOrderBehavior = new ConfirmOrderBehavior(mContext);
                            }
                            confirmOrderBehavior.request(mContext, orderDetail.getOrderNo(), new StubRenderBehavior.ResponseHandle() {
                                @Override
                                public void onResponse(Result result) {
                                    if (result.isSuccess()) {
                                        Intent action = new Intent("com.monster.carban.RELOAD_CURRENT_PAGE");
                                        sendBroadcast(action);
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        toastMessage(result.getMessage());
                                    }
                                }
                            });

                            // Counted when OK is tapped, before any response arrives.
                            HitCountHelper.hitCount("VehicleOrderConfirmPayment", "车辆订单详情");
                        }
                    });
                }
                confirmOrderDialog.show();
                break;

            case R.id.finish_button:
                // Offered only in PREPAY_PAID. On success it follows the same broadcast, result
                // and finish sequence as the other order actions.
                if (successfulOrderDialog == null) {
                    successfulOrderDialog =
                            createDialog("确认完成交易", "请确认已与用户完成交易", new DefaultDialog.DefaultButtonClickListener() {
                                @Override
                                public void onOkButtonClick(DefaultDialog dialog, View view, int id) {
                                    if (successfulOrderBehavior == null) {
                                        successfulOrderBehavior = new SuccessfulOrderBehavior(mContext);
                                    }
                                    successfulOrderBehavior.request(mContext, orderDetail.getOrderNo(), new StubRenderBehavior.ResponseHandle() {
                                        @Override
                                        public void onResponse(Result result) {
                                            if (result.isSuccess()) {
                                                Intent action = new Intent("com.monster.carban.RELOAD_CURRENT_PAGE");
                                                sendBroadcast(action);
                                                setResult(RESULT_OK);
                                                finish();
                                            } else {
                                                toastMessage(result.getMessage());
                                            }
                                        }
                                    });
                                }
                            });
                }
                successfulOrderDialog.show();
                break;

        }
    }

    /**
     * Builds a new, unshown dialog with the given title and message, confirm and cancel button
     * labels, and the listener. Callers store the result so that each dialog is built only once.
     */
    private DefaultDialog createDialog(String title, String message, DefaultDialog.OnButtonClickListener onButtonClickListener) {
        DefaultDialog deafultDialog = new DefaultDialog(mContext);
        deafultDialog.setTitle(title);
        deafultDialog.setMessage(message);
        ((TextView) deafultDialog.getOkButton()).setText("确认");
        ((TextView) deafultDialog.getCancelButton()).setText("取消");
        deafultDialog.setOnButtonClickListener(onButtonClickListener);
        return deafultDialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from a successful login reloads the same order, using the behavior created
        // in loadData.
        if (requestCode == LoginActivity.REQUEST_CODE && resultCode == LoginActivity.RESULT_CODE) {
            String orderNo = getIntent().getStringExtra(SO_ORDER_NO);
            orderDetailBehavior.request(mContext, orderNo);
        }
    }

    /**
     * Callback for dialogs that change the order. Each receiver checks isSuccess to decide whether
     * to reload, close the screen or show the error.
     */
    public interface OnUpdateFinishListener {

        void onFinish(Result result);
    }

    /**
     * A non-static inner class, so renderView can assign fuCarSaVo and call bindOrder on the
     * enclosing activity.
     */
    class OrderDetailBehavior extends DataViewServiceBehavior<DealerService.OrderDetail> {

        public OrderDetailBehavior(Context context, EmptyDataBehaviorView emptyDataBehaviorView) {
            super(context, emptyDataBehaviorView, null);
        }

        @Override
        protected DealerService.OrderDetail initService(DataViewRenderBehavior dataRenderBehavior) {
            return new DealerService.OrderDetail(dataRenderBehavior);
        }

        @Override
        public boolean renderView(Context context, Result result) {
            // The response data is a map holding the SA under "fuCarSaVo" and the order under
            // "orderVehicleNewVo".
            Map map = result.formatData(Map.class);

            // an SA without a valid user id counts as no SA
            fuCarSaVo = JsonUtils.read(map.get("fuCarSaVo"), FuCarSa.class);
            // For example, a saUserid of 0 or -1 clears the SA, which hides the SA section and
            // removes the commission requirement when confirming payment.
            if (fuCarSaVo == null || fuCarSaVo.getSaUserid() == null || fuCarSaVo.getSaUserid() <= 0l) {
                fuCarSaVo = null;
            }

            // Parsed after the SA is settled, so bindOrder sees the current fuCarSaVo.
            Order orderDetail = JsonUtils.read(map.get("orderVehicleNewVo"), Order.class);
            bindOrder(orderDetail);
            return false;
        }

        @Override
        public void onError(String s) {
            // A non-empty error message replaces the empty view's text; an empty one keeps the
            // existing text before showTargetView(false) is called.
            if (StringUtils.notEmpty(s)) {
                emptyDataBehaviorView.setText(s);
            }
            emptyDataBehaviorView.showTargetView(false);
        }

        /**
         * Casts the inherited service to its concrete type to reach the request method that takes
         * an order number.
         */
        public void request(Context context, String orderNo) {
            ((DealerService.OrderDetail) service).request(context, orderNo);
        }
    }

}

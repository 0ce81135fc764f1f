/*
 * Dialog that edits the total amount of an order. show(Order) keeps the order and prefills the
 * input with its current amount. submit runs update, which checks the entry against the order's
 * prepay amount, a fixed cap and the current amount. It then sends the entry through a
 * DealerService.UpdateOrderAmount created once and reused. Each result reaches the optional update
 * listener, then the dialog closes on success or toasts the message.
 */
package com.pelritra.dealer.activity.orders.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.utils.ViewUtils;
import com.echoleaf.frame.views.dialog.SupportDialog;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.orders.OrderDetailActivity;
import com.pelritra.dealer.bean.Order;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.dialog.WarningDialog;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.service.DealerService;

import java.math.BigDecimal;

public class UpdateOrderAmountDialog extends SupportDialog implements View.OnClickListener {

    Context context;
    View cancleButton;
    View submitButton;
    DealerService.UpdateOrderAmount updateOrderAmount;
    EditText priceInput;
    OrderDetailActivity.OnUpdateFinishListener onUpdateFinishListener;
    /**
     * Set by show and read by update, so show(Order) must be called before the submit button is
     * used.
     */
    Order order;
    WarningDialog warningDialog;

    public UpdateOrderAmountDialog(Context context) {
        super(context, R.style.Default_Dialog);
        this.context = context;
        setContentView(R.layout.update_order_amount_dialog);
        priceInput = (EditText) findViewById(R.id.price_input);
        submitButton = findViewById(R.id.submit_button);
        cancleButton = findViewById(R.id.cancel_button);
        submitButton.setOnClickListener(this);
        cancleButton.setOnClickListener(this);
    }

    private void update() {
        String orderAmountStr = priceInput.getText().toString();
        if (StringUtils.isEmpty(orderAmountStr)) {
            ViewUtils.toastMessage(context, "请输入订单金额");
            return;
        }
        // A parse failure leaves 0, which the next check rejects with the invalid-amount toast.
        Double orderAmount = 0d;
        try {
            orderAmount = Double.valueOf(orderAmountStr);
        } catch (Exception e) {

        }
        if (orderAmount <= 0) {
            ViewUtils.toastMessage(context, "请输入正确的订单金额");
            return;
        }
        // A missing prepay counts as 0. With a prepay of 5000, an entry of 4000 is rejected and
        // 5000 is accepted.
        BigDecimal prepayAmount = order.getPrepayAmount() == null ? new BigDecimal(0) : order.getPrepayAmount();
        if (prepayAmount.doubleValue() > orderAmount) {
            ViewUtils.toastMessage(context, "订单金额不能小于订金");
            return;
        }
        // The cap is checked after the prepay rule: 999999999 passes and 1000000000 is rejected.
        if (orderAmount > 999999999) {
            ViewUtils.toastMessage(context, "订单金额过大，请重新输入");
            return;
        }
        // An unchanged amount closes the dialog with no request. If the order holds 200000.00 and
        // the user enters "200000", both compare as 200000.0 and nothing is sent.
        BigDecimal oldOrderAmount = order.getOrderAmount() == null ? new BigDecimal(0) : order.getOrderAmount();
        if (orderAmount == oldOrderAmount.doubleValue()) {
            dismiss();
            return;
        }
        if (updateOrderAmount == null) {
            // The render behavior is built once, with the dialog's context for the loading
            // processer. renderView's own context parameter is the one used for the toast.
            updateOrderAmount = new DealerService.UpdateOrderAmount(new StubRenderBehavior(new DefaultLoadingProcesser(context)) {
                @Override
                public boolean renderView(Context context, Result result) {
                    if (onUpdateFinishListener != null) {
                        onUpdateFinishListener.onFinish(result);
                    }
                    if (result.isSuccess()) {
                        dismiss();
                    } else {
                        ViewUtils.toastMessage(context, result.getMessage());
                    }
                    return false;
                }
            });
        }
        // The order number comes from the order passed to show.
        updateOrderAmount.request(context, order.getOrderNo(), orderAmount);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button: {
                dismiss();
                break;
            }
            case R.id.submit_button: {
                update();
                break;
            }
        }
    }

    public void show(Order order) {
        this.order = order;
        // Prefills the input with the order's current amount, which update also compares against
        // to skip unchanged entries.
        BigDecimal prepayAmount = order.getOrderAmount();
        priceInput.setText(Helper.formateMoney(prepayAmount));
        show();
    }

    @Override
    public void recycle() {
        priceInput = null;
        submitButton = null;
        cancleButton = null;
        if (warningDialog != null) {
            warningDialog.recycle();
            warningDialog = null;
        }
        context = null;
        super.recycle();
    }

    public void setOnUpdateFinishListener(OrderDetailActivity.OnUpdateFinishListener onUpdateFinishListener) {
        this.onUpdateFinishListener = onUpdateFinishListener;
    }
}

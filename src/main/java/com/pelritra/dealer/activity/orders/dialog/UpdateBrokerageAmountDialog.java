/*
 * Dialog that edits the brokerage amount of one order. show records the order number and prefills
 * the input. The submit button runs update, which validates the typed amount and sends it through
 * a DealerService.UpdateBrokerageAmount created once and reused. The service's render callback
 * passes each result to the optional update listener, then closes the dialog on success or toasts
 * the message.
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
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.dialog.WarningDialog;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.service.DealerService;

import java.math.BigDecimal;

public class UpdateBrokerageAmountDialog extends SupportDialog implements View.OnClickListener {

    Context context;
    View cancleButton;
    View submitButton;
    /**
     * Built on the first valid submit; later submits reuse it together with its render behavior.
     */
    DealerService.UpdateBrokerageAmount updateBrokerageAmount;
    EditText priceInput;
    OrderDetailActivity.OnUpdateFinishListener onUpdateFinishListener;
    String orderNo;
    WarningDialog warningDialog;

    public UpdateBrokerageAmountDialog(Context context) {
        super(context, R.style.Default_Dialog);
        this.context = context;
        setContentView(R.layout.update_brokerage_amount_dialog);
        priceInput = (EditText) findViewById(R.id.price_input);
        submitButton = findViewById(R.id.submit_button);
        cancleButton = findViewById(R.id.cancel_button);
        submitButton.setOnClickListener(this);
        cancleButton.setOnClickListener(this);
    }

    private void update() {
        String brokerageAmountStr = priceInput.getText().toString();
        if (StringUtils.isEmpty(brokerageAmountStr)) {
            ViewUtils.toastMessage(context, "请输入佣金金额");
            return;
        }
        // Starts at 0, so an unparsable entry such as "abc" is not thrown. It falls through to the
        // non-positive check below and gets the invalid-amount toast.
        Double brokerageAmount = 0d;
        try {
            brokerageAmount = Double.valueOf(brokerageAmountStr);
        } catch (Exception e) {

        }
        // Rejects zero and negative entries, for example "0" or "-5".
        if (brokerageAmount <= 0) {
            ViewUtils.toastMessage(context, "请输入正确的佣金金额");
            return;
        }
        // The upper cap accepts 999999999 and rejects 1000000000.
        if (brokerageAmount > 999999999) {
            ViewUtils.toastMessage(context, "佣金金额过大，请重新输入");
            return;
        }
        if (updateBrokerageAmount == null) {
            // The loading processer gets the dialog's context when created. Inside the callback,
            // renderView's own context parameter shadows the field.
            updateBrokerageAmount = new DealerService.UpdateBrokerageAmount(new StubRenderBehavior(new DefaultLoadingProcesser(context)) {
                @Override
                public boolean renderView(Context context, Result result) {
                    // The listener is told about every result before the dialog closes or shows
                    // the error.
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
        // orderNo is whatever the most recent show call set.
        updateBrokerageAmount.request(context, orderNo, brokerageAmount);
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

    public void show(String orderNo, BigDecimal brokerageAmount) {
        this.orderNo = orderNo;
        // A null or non-positive amount leaves the input blank instead of showing a zero.
        if (brokerageAmount != null && brokerageAmount.doubleValue() > 0) {
            priceInput.setText(Helper.formateMoney(brokerageAmount));
        } else {
            priceInput.setText("");
        }
        show();
    }

    @Override
    public void recycle() {
        // Views and context are cleared before the base recycle, so the dialog must not be shown
        // or submitted afterwards.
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

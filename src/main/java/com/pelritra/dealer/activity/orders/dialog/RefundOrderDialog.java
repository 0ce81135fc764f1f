/*
 * Dialog that collects a refund reason and sends it for one order. show(orderNo) records the order
 * and opens the dialog. The submit button validates the reason and calls RefundOrderBehavior. Its
 * response goes to the optional update listener, and then the dialog either closes on success or
 * toasts the server message. recycle releases the views and context, so show and submit must not
 * be used after it.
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
import com.pelritra.dealer.activity.orders.behavior.RefundOrderBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.view.dialog.WarningDialog;

public class RefundOrderDialog extends SupportDialog implements View.OnClickListener {

    Context context;
    View cancleButton;
    View submitButton;
    EditText remark;
    /**
     * Created on the first submit and reused for every later one.
     */
    RefundOrderBehavior refundOrderBehavior;
    OrderDetailActivity.OnUpdateFinishListener onUpdateFinishListener;
    String orderNo;
    WarningDialog warningDialog;

    public RefundOrderDialog(Context context) {
        super(context, R.style.Default_Dialog);
        this.context = context;
        setContentView(R.layout.refund_order_dialog);
        remark = (EditText) findViewById(R.id.remark_text);
        submitButton = findViewById(R.id.submit_button);
        cancleButton = findViewById(R.id.cancel_button);
        submitButton.setOnClickListener(this);
        cancleButton.setOnClickListener(this);
    }

    private void submit() {
        String description = remark.getText().toString();
        // An empty reason shows a prompt toast and sends nothing.
        if (StringUtils.isEmpty(description)) {
            ViewUtils.toastMessage(context, "请输入退款原因");
            return;
        }
        if (refundOrderBehavior == null) {
            refundOrderBehavior = new RefundOrderBehavior(context);
        }
        refundOrderBehavior.request(context, orderNo, description, new StubRenderBehavior.ResponseHandle() {
            @Override
            public void onResponse(Result result) {
                // The listener hears every result, success or failure, before the dialog reacts to
                // it.
                if (onUpdateFinishListener != null) {
                    onUpdateFinishListener.onFinish(result);
                }
                if (result.isSuccess()) {
                    dismiss();
                } else {
                    ViewUtils.toastMessage(context, result.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through and do nothing.
        switch (v.getId()) {
            case R.id.cancel_button: {
                dismiss();
                break;
            }
            case R.id.submit_button: {
                submit();
                break;
            }
        }
    }

    public void show(String orderNo) {
        // Clear the reason when the dialog is opened for a different order
        if (StringUtils.isEmpty(this.orderNo) || !this.orderNo.equals(orderNo)) {
            remark.setText("");
        }
        // The order number is stored after the comparison above, so reopening for the same order
        // keeps the text already typed.
        this.orderNo = orderNo;
        show();
    }

    @Override
    public void recycle() {
        // View and context references are dropped before the base class's own recycle runs.
        remark = null;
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

/*
 * Dialog that asks for a retail price, validates it and passes the accepted value to an
 * OnUpdatePriceListener. show(BigDecimal) prefills the field from the current price and opens the
 * dialog. The submit button runs update, which either shows a toast about the problem and stays
 * open, or reports the price and dismisses. Cancel only dismisses. recycle drops the view
 * references and the context once the dialog is finished.
 */
package com.pelritra.dealer.activity.warranty.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.utils.ViewUtils;
import com.echoleaf.frame.views.dialog.SupportDialog;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.dialog.WarningDialog;

import java.math.BigDecimal;

public class UpdateRetailPriceDialog extends SupportDialog implements View.OnClickListener {

    Context context;
    OnUpdatePriceListener onUpdatePriceListener;

    EditText priceInput;
    View submitButton;
    View cancleButton;
    WarningDialog warningDialog;

    public UpdateRetailPriceDialog(Context context,
                                   OnUpdatePriceListener onUpdatePriceListener) {
        super(context, R.style.Default_Dialog);
        this.context = context;
        this.onUpdatePriceListener = onUpdatePriceListener;

        setContentView(R.layout.update_retail_price_dialog);
        priceInput = (EditText) findViewById(R.id.price_input);
        submitButton = findViewById(R.id.submit_button);
        cancleButton = findViewById(R.id.cancel_button);

        submitButton.setOnClickListener(this);
        cancleButton.setOnClickListener(this);
    }

    private void update() {
        String priceStr = priceInput.getText().toString();
        if (StringUtils.isEmpty(priceStr)) {
            ViewUtils.toastMessage(context, "请输入零售价");
            return;
        } else {
            // Text that Double.valueOf rejects, such as "12.3.4", leaves price at 0, so it gets
            // the non-positive message instead of failing.
            Double price = 0d;
            try {
                price = Double.valueOf(priceStr);
            } catch (Exception e) {
            }

            if (price <= 0) {
                ViewUtils.toastMessage(context, "请输入正确的零售价");
            } else if (price > 999999999.0d) {
                ViewUtils.toastMessage(context, "零售价过大，请重新输入");
            } else {
                // The listener is optional; the dialog dismisses after a valid price whether or
                // not a listener is set.
                if (onUpdatePriceListener != null) {
                    onUpdatePriceListener.onUpdate(price);
                }
                dismiss();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.submit_button:
                update();
                break;
        }
    }

    public void show(BigDecimal retailPrice) {
        // Null, zero or negative prices clear the field instead of showing a formatted value.
        if (retailPrice != null && retailPrice.doubleValue() > 0) {
            priceInput.setText(Helper.formateMoney(retailPrice));
        } else {
            priceInput.setText("");
        }
        show();
    }


    public interface OnUpdatePriceListener {
        void onUpdate(double price);
    }

    /**
     * After recycle the view fields are null, so update and show must not run again.
     */
    @Override
    public void recycle() {
        this.priceInput = null;
        this.submitButton = null;
        this.cancleButton = null;

        if (warningDialog != null) {
            warningDialog.recycle();
            warningDialog = null;
        }
        this.context = null;
        super.recycle();

    }
}

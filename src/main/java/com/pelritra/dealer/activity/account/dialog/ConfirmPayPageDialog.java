/*
 * Shows a confirmation dialog with an OK button and a tip checkbox. Pressing OK reports whether
 * the box is ticked and then closes the dialog.
 */
package com.pelritra.dealer.activity.account.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.echoleaf.frame.views.dialog.SupportDialog;
import com.pelritra.dealer.R;

public class ConfirmPayPageDialog extends SupportDialog {

    View okButton;

    CheckBox checkBox;

    public ConfirmPayPageDialog(Context context, final OnOkClickListener onOkClickListener) {
        super(context, R.style.Default_Dialog);

        setContentView(R.layout.confirm_pay_page_dialog);

        okButton = findViewById(R.id.dialog_ok);
        checkBox = (CheckBox) findViewById(R.id.tip_checkbox);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null. The dialog is dismissed either way, after the listener
                // has run.
                if (null != onOkClickListener) {
                    onOkClickListener.onClick(checkBox.isChecked());
                }

                dismiss();
            }
        });
    }

    public interface OnOkClickListener {
        void onClick(boolean tip);
    }

}

/*
 * A DefaultDialog fixed to the default_warning_dialog layout. Each constructor passes its title,
 * message and button listener unchanged to the DefaultDialog constructor with the same arguments,
 * so all text and button handling stays in DefaultDialog.
 */
package com.pelritra.dealer.prolate.view.dialog;

import android.content.Context;

import com.pelritra.dealer.R;

/**
 * 警示弹窗
 */
public class WarningDialog extends DefaultDialog {

    public WarningDialog(Context context) {
        super(context, R.layout.default_warning_dialog);
    }

    public WarningDialog(Context context, String message) {
        super(context, R.layout.default_warning_dialog, message);
    }

    public WarningDialog(Context context, String title, String message) {
        super(context, R.layout.default_warning_dialog, title, message);
    }

    public WarningDialog(Context context, String message, OnButtonClickListener onClickListener) {
        super(context, R.layout.default_warning_dialog, message, onClickListener);
    }

    public WarningDialog(Context context, String title, String message, OnButtonClickListener onClickListener) {
        super(context, R.layout.default_warning_dialog, title, message, onClickListener);
    }

}

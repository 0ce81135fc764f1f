/*
 * Shows a centred loading message with no background dimming and ignores touches outside it. show
 * and dismiss are guarded, so repeated calls do nothing extra.
 */
package com.pelritra.dealer.prolate.view.dialog;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.echoleaf.frame.views.dialog.SupportDialog;
import com.pelritra.dealer.R;

public class LoadingDialog extends SupportDialog {
    private Context mContext;
    private TextView mLoadtext;

    public LoadingDialog(Context context) {
        super(context, R.style.Default_Dialog);
        mContext = context;
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.widget_dialog_loading);
        mLoadtext = (TextView) findViewById(R.id.loading_text);

        // 设置属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // A dimAmount of 0 leaves the screen behind the dialog undimmed, and an alpha of 1.0 keeps
        // the dialog fully opaque.
        lp.dimAmount = 0;
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void show() {
        KeyguardManager mKeyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        // Shows the dialog only if it is not already visible, the keyguard is not restricting
        // input and the context is not restricted; otherwise the call does nothing.
        if (!isShowing() && !mKeyguardManager.inKeyguardRestrictedInputMode()) {
            if (!mContext.isRestricted()) {
                super.show();
            }
        }
    }

    @Override
    public void dismiss() {
        // Skips the parent dismiss when the dialog is not showing.
        if (isShowing())
            super.dismiss();
    }

    public void setLoadText(String content) {
        mLoadtext.setText(content);
    }

    public void setLoadText(Resources res, int resId) {
        mLoadtext.setText(res.getString(resId));
    }
}

// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.views.dialog;

import android.app.Dialog;
import android.content.Context;

import com.echoleaf.frame.recyle.Trash;

/**
 * A Dialog that recycle() closes.
 */
public class SupportDialog extends Dialog implements Trash {

    public SupportDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void recycle() {
        if (isShowing()) {
            dismiss();
        }
    }
}

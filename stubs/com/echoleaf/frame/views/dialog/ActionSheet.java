// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.views.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom sheet with one row per item and a cancel row. Each row shows String.valueOf(item);
 * the listener then sets it up (text, click). A listener that returns true leaves its row out.
 */
public class ActionSheet<T> extends SupportDialog {

    public ActionSheet(Context context, OnInitializeItemViewListener<T> listener, T[] items) {
        super(context, 0);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = SheetLayout.root(context);
        for (int i = 0; i < items.length; i++) {
            TextView row = SheetLayout.row(context);
            row.setText(String.valueOf(items[i]));
            if (listener != null && listener.onInitialize(this, row, items[i], i)) {
                continue;
            }
            if (root.getChildCount() > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(SheetLayout.BACK_COLOR);
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            root.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(SheetLayout.cancelRow(this));
        SheetLayout.attach(this, root);
    }

    public interface OnInitializeItemViewListener<T> {
        boolean onInitialize(ActionSheet actionSheet, TextView itemView, T item, int position);
    }
}

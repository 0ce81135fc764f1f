// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.views.dialog;

import android.view.View;

/**
 * One entry of a MenuSheet: a title under an icon, and what a tap does.
 */
public class MenuSheetObject {
    private final String title;
    private final int iconRes;
    private final View.OnClickListener onClickListener;

    public MenuSheetObject(String title, int iconRes, View.OnClickListener onClickListener) {
        this.title = title;
        this.iconRes = iconRes;
        this.onClickListener = onClickListener;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}

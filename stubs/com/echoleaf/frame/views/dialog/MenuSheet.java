// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.views.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A bottom sheet showing its menus side by side, each an icon over a title, and a cancel row.
 */
public class MenuSheet extends SupportDialog {
    private final LinearLayout menuRow;

    public MenuSheet(Activity activity) {
        super(activity, 0);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = SheetLayout.root(activity);
        menuRow = new LinearLayout(activity);
        menuRow.setOrientation(LinearLayout.HORIZONTAL);
        menuRow.setBackgroundColor(android.graphics.Color.WHITE);
        int pad = SheetLayout.dp(activity, 16);
        menuRow.setPadding(0, pad, 0, pad);
        root.addView(menuRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(SheetLayout.cancelRow(this));
        SheetLayout.attach(this, root);
    }

    public void setMenus(List<MenuSheetObject> menus) {
        menuRow.removeAllViews();
        if (menus == null) {
            return;
        }
        int icon = SheetLayout.dp(getContext(), 48);
        for (MenuSheetObject menu : menus) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView image = new ImageView(getContext());
            image.setImageResource(menu.getIconRes());
            item.addView(image, new LinearLayout.LayoutParams(icon, icon));
            TextView title = new TextView(getContext());
            title.setText(menu.getTitle());
            title.setTextColor(SheetLayout.TEXT_COLOR);
            title.setTextSize(13);
            title.setGravity(Gravity.CENTER);
            item.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            item.setOnClickListener(menu.getOnClickListener());
            menuRow.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}

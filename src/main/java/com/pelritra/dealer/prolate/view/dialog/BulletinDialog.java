/*
 * Shows an announcement in the bulletin_dialog layout. Every constructor passes through to
 * DefaultDialog with that layout and then makes the message view scroll, so long text can be read
 * inside the dialog.
 */
package com.pelritra.dealer.prolate.view.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.pelritra.dealer.R;

/**
 * 公告 dialog
 */
public class BulletinDialog extends DefaultDialog {

    public BulletinDialog(Context context) {
        super(context, R.layout.bulletin_dialog);
        TextView contentView = getMessageView();
        // Scrolling can only be enabled after super returns, because the message view is looked up
        // inside the parent constructor; the same step repeats in every constructor.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public BulletinDialog(Context context, String content) {
        super(context, R.layout.bulletin_dialog, content);
        TextView contentView = getMessageView();
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public BulletinDialog(Context context, String title, String content) {
        super(context, R.layout.bulletin_dialog, title, content);
        TextView contentView = getMessageView();
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public BulletinDialog(Context context, String title, String content, OnButtonClickListener onClickListener) {
        super(context, R.layout.bulletin_dialog, title, content, onClickListener);
        TextView contentView = getMessageView();
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }


}

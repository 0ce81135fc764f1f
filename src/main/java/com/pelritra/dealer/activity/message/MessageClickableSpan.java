/*
 * Makes a tappable, blue, non-underlined stretch of message text. A tap either shows a call dialog
 * for a phone number or starts a prepared Intent. The dialog is built once, at construction, and
 * takes precedence in onClick.
 */
package com.pelritra.dealer.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;

public class MessageClickableSpan extends ClickableSpan {

    private Context context;
    private Intent intent;

    private DefaultDialog callDialog;

    public MessageClickableSpan(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }


    /**
     * The dialog is created only when the context is an Activity; otherwise both dialog and intent
     * stay null and a tap does nothing.
     */
    public MessageClickableSpan(Context context, String tel) {
        this.context = context;
        if (context instanceof Activity) {
            callDialog = Helper.callDialog((Activity) context, tel);
        }
    }

    @Override
    public void onClick(View widget) {
        if (callDialog != null) {
            callDialog.show();
        } else if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, R.color.normal_bule));
        ds.setUnderlineText(false);
    }
}

/*
 * Screens every parsed Result and raw HTTP status for two special codes before normal handling.
 * Code 401 signs the user out through AppContext. Code 508 cancels all pending requests and shows
 * a forced-update dialog. Any other Result code goes on to the framework's ResponseBehavior, while
 * the raw-status overload passes nothing on. A single dialog is kept in updateWarning, so a
 * repeated 508 replaces the earlier dialog instead of stacking them.
 */
package com.pelritra.dealer.prolate.net;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.echoleaf.frame.net.ResponseBehavior;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.utils.SystemUtils;
import com.echoleaf.frame.views.dialog.SupportDialog;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.prolate.utils.Helper;
import com.pelritra.dealer.prolate.view.dialog.DefaultDialog;
import com.pelritra.dealer.prolate.view.dialog.WarningDialog;

public class StubResponseBehavior extends ResponseBehavior<Result> {


    @Override
    public void onResponse(Context context, Result result) {
        // Matches on the code field of the JSON body, so a 401 or 508 reported there is handled
        // like an HTTP status. Both of these codes skip super.onResponse.
        switch (result.getCode()) {
            //无权限,被踢出
            case 401:
                signOut(context);
                break;
            // APP版本太低
            case 508:
                updateWarning(context, null);
                break;
            default:
                super.onResponse(context, result);
                break;
        }
    }

    @Override
    public void onResponse(Context context, int statusCode, String content) {
        // The two checks are independent. Any status other than 401 or 508 does nothing here, and
        // super is not called.
        if (statusCode == 401) {
            signOut(context);
        }
        if (statusCode == 508) {
            updateWarning(context, null);
        }
    }

    private void signOut(Context context) {
        AppContext.getInstance().signOut(context, false);
    }

    SupportDialog updateWarning;

    private void updateWarning(final Context context, String url) {
        // Passing true also interrupts requests already running, so their responses cannot render
        // behind the dialog.
        AsyncRequester.getClient().cancelAllRequests(true);
        // Recycles an earlier dialog so that at most one is held.
        if (updateWarning != null) {
            updateWarning.recycle();
        }
        final String realUrl;
        if (StringUtils.isEmpty(url)) {
            updateWarning = new WarningDialog(context, "您的App版本过低，请下载最新版本");
        } else {
            // A leading slash is dropped before the fixed base address is prepended. For example,
            // "/app.apk" and "app.apk" give the same download address.
            if (url.indexOf("/") == 0) {
                realUrl = "http://api.dealer.example/" + url.substring(1, url.length());
            } else {
                realUrl = "http://api.dealer.example/" + url;
            }
            DefaultDialog defaultDialog = Helper.warningDialog(context, "您的App版本过低，请下载最新版本");
            ((TextView) defaultDialog.getOkButton()).setText("下载");
            defaultDialog.setOnButtonClickListener(new DefaultDialog.DefaultButtonClickListener() {
                @Override
                public void onOkButtonClick(final DefaultDialog dialog, View v, int buttonType) {
                    // Opens the download address and leaves the dialog in place.
                    Helper.openUrlNoWarnning(context, realUrl);
                }

                @Override
                public void onCancelButtonClick(DefaultDialog dialog, View v, int buttonType) {

                    // Cancelling exits the app, so an outdated version cannot keep running.
                    SystemUtils.exit(context);
                }
            });
            updateWarning = defaultDialog;
        }
        updateWarning.show();
    }

    @Override
    public void recycle() {
        // Releases the held dialog before the base cleanup runs.
        if (updateWarning != null) {
            updateWarning.recycle();
        }
        updateWarning = null;
        super.recycle();
    }
}

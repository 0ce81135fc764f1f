/*
 * Exposes a finish method to JavaScript running in a WebView; it closes the hosting screen when
 * the stored context is an Activity, and does nothing for any other context or for null.
 */
package com.pelritra.dealer.activity.prolate;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

public class WebViewJScript {
    Context mContxt;

    public WebViewJScript(Context context) {
        mContxt = context;
    }

    /**
     * 关闭
     */
    @JavascriptInterface
    public void finish() {
        if (mContxt instanceof Activity) {
            if (mContxt != null) ((Activity) mContxt).finish();
        }
    }
}

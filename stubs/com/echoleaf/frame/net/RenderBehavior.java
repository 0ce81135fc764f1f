// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.net;

import android.content.Context;

import com.echoleaf.frame.recyle.Trash;

/**
 * Shows the stages of one request. HttpClientBehavior calls onRequest, then exactly one of
 * onResponse (through the ResponseBehavior), onFailure or onTimeOut, and last onFinish.
 */
public interface RenderBehavior<R> extends Trash {
    void onRequest(Context context);

    void onTimeOut(Context context);

    void onResponse(Context context, R result);

    void onFailure(Context context);

    void onFinish(Context context);
}

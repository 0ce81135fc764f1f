// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.net.async;

import android.content.Context;

import com.echoleaf.frame.net.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * Sends one request and reports to the handler; the app supplies the implementation.
 */
public interface HttpRequester<H> {
    H request(Context context, RequestParams params, ResponseHandlerInterface handler);
}

// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.net.async;

import android.content.Context;

import com.echoleaf.frame.net.RequestParams;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.conn.ConnectTimeoutException;

/**
 * Sends requests through an android-async-http based requester. The handler is made on the
 * calling thread, so its callbacks come back on that thread's looper.
 */
public class AsyncRequestBehavior<R, H> {
    private final HttpRequester<H> requester;

    public AsyncRequestBehavior(HttpRequester<H> requester) {
        this.requester = requester;
    }

    public H request(Context context, RequestParams params, final ResponseListener listener) {
        return requester.request(context, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                listener.onResponse(statusCode, text(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (error instanceof SocketTimeoutException || error instanceof ConnectTimeoutException) {
                    listener.onTimeOut();
                } else if (statusCode > 0) {
                    // The server answered with a status other than 2xx.
                    listener.onResponse(statusCode, text(responseBody));
                } else {
                    listener.onFailure(error);
                }
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            private String text(byte[] body) {
                if (body == null) {
                    return null;
                }
                try {
                    return new String(body, getCharset());
                } catch (UnsupportedEncodingException e) {
                    return new String(body);
                }
            }
        });
    }

    /**
     * Exactly one of onResponse, onTimeOut, onFailure or onCancel is called per request.
     */
    public interface ResponseListener {
        void onResponse(int statusCode, String content);

        void onTimeOut();

        void onFailure(Throwable error);

        void onCancel();
    }
}

// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.net;

import android.content.Context;

import com.echoleaf.frame.recyle.Trash;

/**
 * First stop of every answer. By default a parsed result goes on to the render behavior that the
 * HttpClientBehavior builder hands in.
 */
public class ResponseBehavior<R> implements Trash {
    protected RenderBehavior<R> renderBehavior;

    public void setRenderBehavior(RenderBehavior<R> renderBehavior) {
        this.renderBehavior = renderBehavior;
    }

    /**
     * An HTTP 200 answer, parsed.
     */
    public void onResponse(Context context, R result) {
        if (renderBehavior != null) {
            renderBehavior.onResponse(context, result);
        }
    }

    /**
     * Any other HTTP status, with the raw body. The render behavior's onFailure follows.
     */
    public void onResponse(Context context, int statusCode, String content) {
    }

    @Override
    public void recycle() {
        renderBehavior = null;
    }
}

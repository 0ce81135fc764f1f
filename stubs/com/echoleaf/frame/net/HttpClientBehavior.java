// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.net;

import android.content.Context;

import com.echoleaf.frame.cache.ICacheIO;
import com.echoleaf.frame.net.async.AsyncRequestBehavior;
import com.echoleaf.frame.recyle.Trash;

/**
 * Runs requests through the request behavior and hands the answers on:
 * render.onRequest; then for HTTP 200 the body is parsed, offered to the cache and passed to
 * responseBehavior.onResponse(context, result); any other status goes to
 * responseBehavior.onResponse(context, status, body) and render.onFailure; a timeout to
 * render.onTimeOut; other errors to render.onFailure; render.onFinish comes last in every case
 * except a cancelled request's, which only gets onFinish. After recycle() nothing more is delivered.
 * <p>
 * The cache key is the request's action (the path without parameters), so a cached answer is
 * found whatever paging or filter parameters the request carries.
 */
public class HttpClientBehavior<R, H> implements Trash {
    private AsyncRequestBehavior<R, H> requestBehavior;
    private CacheConfig<R> cacheConfig;
    private ResponseBehavior<R> responseBehavior;
    private ResponseFormatter<R> responseFormatter;
    private RenderBehavior<R> renderBehavior;
    private boolean recycled;

    private HttpClientBehavior() {
    }

    public H request(final Context context, final RequestParams params) {
        if (recycled) {
            return null;
        }
        renderBehavior.onRequest(context);
        if (recycled) {
            return null;
        }
        final String key = cacheKey(params);
        return requestBehavior.request(context, params, new AsyncRequestBehavior.ResponseListener() {
            boolean done;

            @Override
            public void onResponse(int statusCode, String content) {
                if (begin()) {
                    try {
                        if (statusCode == 200) {
                            R result = parse(content);
                            if (result == null) {
                                renderBehavior.onFailure(context);
                            } else {
                                store(context, params, key, result, content);
                                if (!recycled) {
                                    responseBehavior.onResponse(context, result);
                                }
                            }
                        } else {
                            responseBehavior.onResponse(context, statusCode, content);
                            if (!recycled) {
                                renderBehavior.onFailure(context);
                            }
                        }
                    } finally {
                        finish(context);
                    }
                }
            }

            @Override
            public void onTimeOut() {
                if (begin()) {
                    try {
                        renderBehavior.onTimeOut(context);
                    } finally {
                        finish(context);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (begin()) {
                    try {
                        renderBehavior.onFailure(context);
                    } finally {
                        finish(context);
                    }
                }
            }

            @Override
            public void onCancel() {
                if (begin()) {
                    finish(context);
                }
            }

            private boolean begin() {
                if (done || recycled) {
                    return false;
                }
                done = true;
                return true;
            }
        });
    }

    /**
     * Delivers the cached answer for the request's key through the same path as a live answer
     * (response behavior, then render.onFinish). A miss delivers nothing.
     */
    public void cacheRquest(Context context, RequestParams params) {
        R result = cache(context, params);
        if (result != null && !recycled) {
            try {
                responseBehavior.onResponse(context, result);
            } finally {
                finish(context);
            }
        }
    }

    /**
     * The cached answer for the request's key, or null.
     */
    public R cache(Context context, RequestParams params) {
        String key = cacheKey(params);
        if (recycled || cacheConfig == null || key == null) {
            return null;
        }
        ICacheIO<String, String> cacheIO = cacheConfig.getCacheIO();
        String content = cacheIO.get(context, key);
        if (content == null) {
            return null;
        }
        return parse(content);
    }

    public void setCacheConfig(CacheConfig<R> cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    public CacheConfig<R> getCacheConfig() {
        return cacheConfig;
    }

    @Override
    public void recycle() {
        if (recycled) {
            return;
        }
        recycled = true;
        if (responseBehavior != null) {
            responseBehavior.recycle();
        }
        if (renderBehavior != null) {
            renderBehavior.recycle();
        }
    }

    private String cacheKey(RequestParams params) {
        return params == null ? null : params.getAction();
    }

    private R parse(String content) {
        if (content == null || content.length() == 0) {
            return null;
        }
        try {
            return responseFormatter.format(content);
        } catch (Exception e) {
            return null;
        }
    }

    private void store(Context context, RequestParams params, String key, R result, String content) {
        if (cacheConfig == null || key == null) {
            return;
        }
        CacheConfig.CacheFilter<R> filter = cacheConfig.getCacheFilter();
        if (filter != null && filter.cache(context, params, key, result, content)) {
            cacheConfig.getCacheIO().put(context, key, content);
        }
    }

    private void finish(Context context) {
        if (!recycled) {
            renderBehavior.onFinish(context);
        }
    }

    public static class Builder<R, H> {
        private final HttpClientBehavior<R, H> client = new HttpClientBehavior<>();

        public static <R, H> Builder<R, H> newBuilder(Class<R> resultClass, Class<H> handleClass) {
            return new Builder<>();
        }

        public Builder<R, H> requestBehavior(AsyncRequestBehavior<R, H> requestBehavior) {
            client.requestBehavior = requestBehavior;
            return this;
        }

        public Builder<R, H> cacheConfig(CacheConfig<R> cacheConfig) {
            client.cacheConfig = cacheConfig;
            return this;
        }

        public Builder<R, H> responseBehavior(ResponseBehavior<R> responseBehavior) {
            client.responseBehavior = responseBehavior;
            return this;
        }

        public Builder<R, H> responseFormatter(ResponseFormatter<R> responseFormatter) {
            client.responseFormatter = responseFormatter;
            return this;
        }

        public Builder<R, H> renderBehavior(RenderBehavior<R> renderBehavior) {
            client.renderBehavior = renderBehavior;
            return this;
        }

        /**
         * The response behavior (a plain ResponseBehavior when none is set) gets the render
         * behavior.
         */
        public HttpClientBehavior<R, H> build() {
            if (client.responseBehavior == null) {
                client.responseBehavior = new ResponseBehavior<>();
            }
            client.responseBehavior.setRenderBehavior(client.renderBehavior);
            return client;
        }
    }
}

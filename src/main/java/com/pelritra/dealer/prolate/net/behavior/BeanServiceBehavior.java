/*
 * Turns a single API response into a typed object of class D. A render behavior built in the
 * constructor sends each response to onResponse and then to renderView. That renderView converts a
 * successful result with formatData(cls) and passes the object to the abstract typed renderView,
 * or sends anything else to failedResult. Requests go through the service that initService
 * returns.
 */
package com.pelritra.dealer.prolate.net.behavior;

import android.content.Context;

import com.echoleaf.frame.recyle.TrashCollector;
import com.echoleaf.frame.recyle.TrashMonitor;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.prolate.view.loader.LoadingProcesser;

public abstract class BeanServiceBehavior<T extends BaseApiService, D> extends DataServiceBehavior<T> {
    /**
     * Target class for formatData; it is assigned only after the superclass constructor has run,
     * so it is still null during the initService call made from there.
     */
    Class<D> cls;
    @TrashMonitor
    protected T service;

    public BeanServiceBehavior(Class<D> cls) {
        this((LoadingProcesser)null, cls);
    }

    public BeanServiceBehavior(Context context, Class<D> cls) {
        this(new DefaultLoadingProcesser(context), cls);
    }

    public BeanServiceBehavior(LoadingProcesser processer, Class<D> cls) {
        // The implicit superclass constructor has already called initService once with its own
        // render behavior; the call below runs initService again, and its result, kept in this
        // class's own service field, is the one request uses.
        StubRenderBehavior renderBehavior = new StubRenderBehavior(processer) {
            @Override
            public boolean renderView(Context context, Result result) {
                BeanServiceBehavior.this.onResponse(context, result);
                BeanServiceBehavior.this.renderView(context, result);
                return false;
            }
        };
        this.cls = cls;
        this.service = initService(renderBehavior);
    }

    @Override
    public void onResponse(Context context, Result result) {}

    @Override
    public void renderView(Context context, Result result) {
        // A null or unsuccessful result goes to failedResult, so that hook may receive null.
        if(result!=null && result.isSuccess()) {
            renderView(context, result.formatData(cls));
        } else {
            failedResult(result);
        }
    }

    public void failedResult(Result result) {}

    @Override
    public void request(Context context) {
        service.request(context);
    }

    @Override
    public void recycle() {
        TrashCollector.recycle(this);
    }

    protected abstract T initService(StubRenderBehavior behavior);
    public abstract void renderView(Context context, D data);
}

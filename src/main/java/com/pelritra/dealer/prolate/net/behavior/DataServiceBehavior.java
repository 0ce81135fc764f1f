/*
 * Base for behaviors that drive one API service. The constructor wraps a loading processer in a
 * render behavior that calls onResponse and then the abstract renderView for each response, and
 * hands it to initService to obtain the service. request forwards to that service; recycle
 * delegates to TrashCollector, and the service field carries the TrashMonitor annotation.
 */
package com.pelritra.dealer.prolate.net.behavior;

import android.content.Context;

import com.echoleaf.frame.recyle.Trash;
import com.echoleaf.frame.recyle.TrashCollector;
import com.echoleaf.frame.recyle.TrashMonitor;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.prolate.view.loader.LoadingProcesser;

public abstract class DataServiceBehavior<T extends BaseApiService> implements Trash {
    @TrashMonitor
    protected T service;

    public DataServiceBehavior() {
        this((LoadingProcesser)null);
    }

    public DataServiceBehavior(Context context) {
        this(new DefaultLoadingProcesser(context));
    }

    /**
     * A null processer is accepted and passed to the render behavior as it is.
     */
    public DataServiceBehavior(LoadingProcesser processer) {
        StubRenderBehavior renderBehavior = new StubRenderBehavior(processer) {
            @Override
            public boolean renderView(Context context, Result result) {
                DataServiceBehavior.this.onResponse(context, result);
                DataServiceBehavior.this.renderView(context, result);
                return false;
            }
        };
        // initService runs inside this constructor, before any subclass constructor body or field
        // initializer, so implementations must not rely on subclass fields.
        service = initService(renderBehavior);
    }

    public void onResponse(Context context, Result result){
    };

    public void request(Context context) {
        service.request(context);
    }


    @Override
    public void recycle() {
        TrashCollector.recycle(this);
    }

    protected abstract T initService(StubRenderBehavior behavior);
    public abstract void renderView(Context context, Result result);
}

/*
 * Hands each response as a raw Result to a ResponseHandle set by the caller; onResponse from the
 * base class still runs first, and with no handle set the response is dropped. The handle may be
 * replaced at any time through setResponseHandle, and whichever handle is set when a response
 * arrives receives it.
 */
package com.pelritra.dealer.prolate.net.behavior;

import android.content.Context;

import com.echoleaf.frame.recyle.TrashMonitor;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.prolate.view.loader.LoadingProcesser;

public abstract class PostServiceBehavior<T extends BaseApiService> extends DataServiceBehavior<T> {
    @TrashMonitor
    private StubRenderBehavior.ResponseHandle mResponseHandle;

    public PostServiceBehavior() {
        this((LoadingProcesser)null);
    }

    public PostServiceBehavior(Context context) {
        this(new DefaultLoadingProcesser(context));
    }

    public PostServiceBehavior(LoadingProcesser processer) {
        super(processer);
    }

    @Override
    public void renderView(Context context, Result result) {
        if(mResponseHandle!=null) {
            mResponseHandle.onResponse(result);
        }
    }

    public void setResponseHandle(StubRenderBehavior.ResponseHandle responseHandle) {
        this.mResponseHandle = responseHandle;
    }
}

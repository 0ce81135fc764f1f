/*
 * Render behavior that passes each response to a settable ResponseHandle and always returns false
 * from renderView; with no handle set, responses are ignored.
 */
package com.pelritra.dealer.prolate.net.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.prolate.view.loader.LoadingProcesser;

public class HandleRenderBehavior extends StubRenderBehavior {
    ResponseHandle responseHandle;

    /**
     * Uses the superclass's no-argument setup, so no loading processer is supplied.
     */
    public HandleRenderBehavior() {
    }

    public HandleRenderBehavior(Context context) {
        super(new DefaultLoadingProcesser(context));
    }

    public HandleRenderBehavior(LoadingProcesser processer) {
        super(processer);
    }

    @Override
    public boolean renderView(Context context, Result result) {
        if(responseHandle!=null) responseHandle.onResponse(result);
        return false;
    }

    public void setResponseHandle(ResponseHandle responseHandle) {
        this.responseHandle = responseHandle;
    }

    @Override
    public void recycle() {
        // The handle is dropped before the superclass is recycled, so it receives no further
        // responses.
        responseHandle = null;
        super.recycle();
    }
}

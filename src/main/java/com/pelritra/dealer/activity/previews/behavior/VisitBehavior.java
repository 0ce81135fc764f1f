/*
 * Binds a PreviewService.Visit call to a response handler: initService builds the service around
 * the StubRenderBehavior that PostServiceBehavior supplies, and request installs the handler
 * before it sends the call for one preview id.
 */
package com.pelritra.dealer.activity.previews.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.PreviewService;

public class VisitBehavior extends PostServiceBehavior<PreviewService.Visit> {
    public VisitBehavior() {}
    public VisitBehavior(Context mContext) {
        super(mContext);
    }

    @Override
    protected PreviewService.Visit initService(StubRenderBehavior stubRenderBehavior) {
        return new PreviewService.Visit(stubRenderBehavior);
    }

    public void request(Context context, long preview, StubRenderBehavior.ResponseHandle responseHandle) {
        setResponseHandle(responseHandle);
        service.request(context, preview);
    }
}

/*
 * Posts a broker review through DealerService.Review. initService wraps the render behavior, and
 * request installs the caller's handle and then sends the broker id together with the viaVerify
 * flag.
 */
package com.pelritra.dealer.activity.broker.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerService;

public class BrokerReviewBehavior extends PostServiceBehavior<DealerService.Review> {

    /**
     * This no-argument constructor sits alongside the context one and passes nothing to the
     * superclass.
     */
    public BrokerReviewBehavior() {
    }

    public BrokerReviewBehavior(Context context){
        super(context);
    }

    @Override
    protected DealerService.Review initService(StubRenderBehavior stubRenderBehavior) {
        return new DealerService.Review(stubRenderBehavior);
    }

    public void request(Context context, long id, boolean viaVerify, StubRenderBehavior.ResponseHandle responseHandle){
        setResponseHandle(responseHandle);
        service.request(context, id, viaVerify);
    }

}

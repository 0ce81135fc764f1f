/*
 * Posts a request for the Evaluatereport detail of one id through
 * DealerService.EvaluatereportDetail. initService builds that call around the render behavior, and
 * request sets the caller's response handle and then passes the id on.
 */
package com.pelritra.dealer.activity.broker.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerService;

public class EvaluatereportExistsBehavior extends PostServiceBehavior<DealerService.EvaluatereportDetail> {
    public EvaluatereportExistsBehavior() {
    }

    public EvaluatereportExistsBehavior(Context context){
        super(context);
    }

    @Override
    protected DealerService.EvaluatereportDetail initService(StubRenderBehavior stubRenderBehavior) {
        return new DealerService.EvaluatereportDetail(stubRenderBehavior);
    }

    /**
     * This method takes the handle, unlike the service call, and stores it on the behavior before
     * the id is sent.
     */
    public void request(Context context, long id, StubRenderBehavior.ResponseHandle responseHandle){
        setResponseHandle(responseHandle);
        service.request(context, id);
    }
}

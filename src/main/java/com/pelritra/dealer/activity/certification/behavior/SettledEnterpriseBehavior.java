/*
 * Sends a settled-enterprise request for one dealer id through
 * DealerUserService.SettledEnterprise, created by initService. request registers the caller's
 * handler before issuing the call, so the handler is in place before the request goes out.
 */
package com.pelritra.dealer.activity.certification.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerUserService;

public class SettledEnterpriseBehavior extends PostServiceBehavior<DealerUserService.SettledEnterprise> {

    public SettledEnterpriseBehavior(Context context) {
        super(context);
    }

    @Override
    protected DealerUserService.SettledEnterprise initService(StubRenderBehavior renderBehavior) {
        return new DealerUserService.SettledEnterprise(renderBehavior);
    }

    public void request(Context context, long dealerId, StubRenderBehavior.ResponseHandle behavior){
        setResponseHandle(behavior);
        service.request(context, dealerId);
    }

}

/*
 * Sends the agree-protocol POST for the dealer user. initService builds the
 * DealerUserService.AgreeProtocol call around the given render behavior, and request stores the
 * caller's response handle before firing that call.
 */
package com.pelritra.dealer.activity.broker.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerUserService;

public class AgreeProtocolBehavior extends PostServiceBehavior<DealerUserService.AgreeProtocol> {

    public AgreeProtocolBehavior(Context context){
        super(context);
    }

    @Override
    protected DealerUserService.AgreeProtocol initService(StubRenderBehavior stubRenderBehavior) {
        return new DealerUserService.AgreeProtocol(stubRenderBehavior);
    }

    public void request(Context context, StubRenderBehavior.ResponseHandle responseHandle) {
        // The handle is stored before the call goes out, because the service call itself takes no
        // handle.
        setResponseHandle(responseHandle);
        service.request(context);
    }
}

/*
 * Sends an SMS code request through a PublicService.SendSmscode service and routes the reply to a
 * handler that the caller supplies.
 */
package com.pelritra.dealer.activity.prolate.behavior;

import android.content.Context;
import android.support.annotation.Nullable;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.PublicService;

public class SendSmsBehavior extends PostServiceBehavior<PublicService.SendSmscode> {
    public SendSmsBehavior() {
    }

    public SendSmsBehavior(Context context) {
        super(context);
    }

    @Override
    protected PublicService.SendSmscode initService(StubRenderBehavior renderBehavior) {
        return new PublicService.SendSmscode(renderBehavior);
    }

    public void request(Context context, @Nullable PublicService.SendSmscode.UserType userType,@Nullable PublicService.SendSmscode.SendType sendType,
                        String mobile,
                        StubRenderBehavior.ResponseHandle responseHandle) {
        // The handler is set before the request goes out, so the reply to this call reaches it;
        // userType and sendType may both be null.
        setResponseHandle(responseHandle);
        service.request(context, userType,sendType, mobile);
    }
}

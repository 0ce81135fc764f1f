/*
 * Sends a logout request through a PublicService.Logout built around the given render behavior.
 * The request carries only the context, after the caller's response handler has been registered.
 */
package com.pelritra.dealer.activity.account.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.StubRenderBehavior.ResponseHandle;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.PublicService;

public class LogoutPostBehavior extends PostServiceBehavior<PublicService.Logout> {

    public LogoutPostBehavior() {

    }

    public LogoutPostBehavior(Context context) {
        super(context);
    }

    @Override
    protected PublicService.Logout initService(StubRenderBehavior renderBehavior) {
        return new PublicService.Logout(renderBehavior);
    }

    public void request(Context context, ResponseHandle responseHandle) {
        // Each call replaces the handler, so the handler from the latest call is the one in place.
        setResponseHandle(responseHandle);
        service.request(context);
    }
}

/*
 * Checks an SMS code for a phone number through a PublicService.VerifySmscode service and passes
 * the reply to the caller's handler.
 */
package com.pelritra.dealer.activity.prolate.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.PublicService;

public class VerifySmsBehavior extends PostServiceBehavior<PublicService.VerifySmscode>{
    public VerifySmsBehavior() {
    }

    public VerifySmsBehavior(Context context) {
        super(context);
    }

    @Override
    protected PublicService.VerifySmscode initService(StubRenderBehavior renderBehavior) {
        // Wraps the given render behaviour in a new VerifySmscode service.
        return new PublicService.VerifySmscode(renderBehavior);
    }

    public void request(Context context, String receiverPhone,String smscode ,
            StubRenderBehavior.ResponseHandle responseHandle) {
        // Set before sending, so the reply to this call reaches the given handler.
        setResponseHandle(responseHandle);
        service.request(context, receiverPhone,smscode);
    }
}

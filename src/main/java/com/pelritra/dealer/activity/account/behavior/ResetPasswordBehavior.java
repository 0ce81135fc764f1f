/*
 * Sends a password reset through a PublicService.ResetPassword built around the given render
 * behavior. The caller's response handler is registered first.
 */
package com.pelritra.dealer.activity.account.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.StubRenderBehavior.ResponseHandle;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.PublicService;

public class ResetPasswordBehavior extends PostServiceBehavior<PublicService.ResetPassword> {

    public ResetPasswordBehavior() {

    }

    public ResetPasswordBehavior(Context context) {
        super(context);
    }

    @Override
    protected PublicService.ResetPassword initService(StubRenderBehavior renderBehavior) {
        return new PublicService.ResetPassword(renderBehavior);
    }

    public void request(Context context, String phoneNumber, String password, String smscode, ResponseHandle responseHandle) {
        setResponseHandle(responseHandle);
        // The phone number, new password and SMS code go together in one call, in that order.
        service.request(context, phoneNumber, password, smscode);
    }
}

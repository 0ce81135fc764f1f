/*
 * Posts a verification confirmation for a warranty order number through the ConfirmVerification
 * service and routes the result to the ResponseHandle given with each call.
 */
package com.pelritra.dealer.activity.warranty.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.StubRenderBehavior.ResponseHandle;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.WarrantyService.ConfirmVerification;

public class ConfirmVerificationBehavior extends
        PostServiceBehavior<ConfirmVerification> {

    public ConfirmVerificationBehavior() {
        super();
    }

    public ConfirmVerificationBehavior(Context context) {
        super(context);
    }

    /**
     * Wraps the given render behavior in a new ConfirmVerification service.
     */
    @Override
    protected ConfirmVerification initService(StubRenderBehavior handleBehavior) {
        return new ConfirmVerification(handleBehavior);
    }

    /**
     * Each call replaces the previous response handle, so only the latest caller's handle is in
     * place for the result.
     */
    public void request(Context context, String orderNo, ResponseHandle responseHandle) {
        this.setResponseHandle(responseHandle);
        service.request(context, orderNo);
    }
}

/*
 * Reports a successful verification for a warranty order number through the VerificationSuccess
 * service and delivers the reply to the ResponseHandle passed with the request.
 */
package com.pelritra.dealer.activity.warranty.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.StubRenderBehavior.ResponseHandle;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.WarrantyService.VerificationSuccess;

public class VerificationSuccessBehavior extends
        PostServiceBehavior<VerificationSuccess> {

    public VerificationSuccessBehavior() {
        super();
    }

    public VerificationSuccessBehavior(Context context) {
        super(context);
    }

    @Override
    protected VerificationSuccess initService(StubRenderBehavior handleBehavior) {
        return new VerificationSuccess(handleBehavior);
    }

    /**
     * The handle is set before the service is called, so the reply does not reach an earlier
     * caller's handle.
     */
    public void request(Context context, String orderNo, ResponseHandle responseHandle) {
        this.setResponseHandle(responseHandle);
        service.request(context, orderNo);
    }
}

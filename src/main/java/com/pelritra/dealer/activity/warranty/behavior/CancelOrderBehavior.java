/*
 * Sends a cancel request for a warranty order by order number and reports the outcome to a
 * ResponseHandle supplied by the caller; the CancelOrder service built in initService does the
 * posting.
 */
package com.pelritra.dealer.activity.warranty.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.StubRenderBehavior.ResponseHandle;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.WarrantyService.CancelOrder;

public class CancelOrderBehavior extends
        PostServiceBehavior<CancelOrder> {

    public CancelOrderBehavior() {
        super();
    }

    public CancelOrderBehavior(Context context) {
        super(context);
    }

    @Override
    protected CancelOrder initService(StubRenderBehavior handleBehavior) {
        return new CancelOrder(handleBehavior);
    }

    /**
     * The handle is registered before the request is issued, so the response has somewhere to go.
     */
    public void request(Context context, String orderNo, ResponseHandle responseHandle) {
        this.setResponseHandle(responseHandle);
        service.request(context, orderNo);
    }
}

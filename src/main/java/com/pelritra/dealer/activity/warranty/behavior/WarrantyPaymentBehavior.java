/*
 * Starts payment of a warranty order settlement through the Payment service and relies on the
 * PaymentBehavior superclass to decide whether a request may go out.
 */
package com.pelritra.dealer.activity.warranty.behavior;

import android.app.Activity;
import android.content.Context;

import com.pelritra.dealer.activity.prolate.behavior.PaymentBehavior;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.service.WarrantyService.Payment;

public class WarrantyPaymentBehavior extends PaymentBehavior<Payment> {

    public WarrantyPaymentBehavior() {
        super();
    }

    public WarrantyPaymentBehavior(Context context) {
        super(context);
    }

    @Override
    protected Payment initService(StubRenderBehavior handleBehavior) {
        return new Payment(handleBehavior);
    }

    public void request(Activity context, String orderNo, long settlementId) {
        // Nothing is sent unless beRequest(context, false) returns true, and the service is then
        // reached through getService() rather than the field.
        if (beRequest(context, false)) {
            getService().request(context, orderNo, settlementId);
        }
    }
}

/*
 * Ties PurchaseService.Payment to the PaymentBehavior base class: initService builds the service
 * on the render behavior it is given, and request sends a settlement id through the service that
 * getService returns.
 */
package com.pelritra.dealer.activity.purchase.behavior;

import android.app.Activity;
import android.content.Context;

import com.pelritra.dealer.activity.prolate.behavior.PaymentBehavior;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.service.PurchaseService;

public class OrderPaymentBehavior extends PaymentBehavior<PurchaseService.Payment> {
    public OrderPaymentBehavior() {
        super();
    }

    public OrderPaymentBehavior(Context context) {
        super(context);
    }

    @Override
    protected PurchaseService.Payment initService(StubRenderBehavior renderBehavior) {
        return new PurchaseService.Payment(renderBehavior);
    }

    public void request(Activity context, long settlementId) {
        // The payment request is sent only when beRequest returns true for this activity;
        // otherwise nothing is sent.
        if (beRequest(context, false)) {
            getService().request(context, settlementId);
        }
    }
}

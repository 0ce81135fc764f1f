/*
 * Ties PurchaseService.OtherPay to a PostServiceBehavior: initService builds the service on the
 * render behavior it is given, and request hands a settlement id, ticket number and ticket picture
 * file to that service.
 */
package com.pelritra.dealer.activity.purchase.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.PurchaseService;

import java.io.File;

public class OtherPayBehavior extends PostServiceBehavior<PurchaseService.OtherPay> {

    public OtherPayBehavior(Context context) {
        super(context);
    }

    @Override
    protected PurchaseService.OtherPay initService(StubRenderBehavior renderBehavior) {
        return new PurchaseService.OtherPay(renderBehavior);
    }

    public void request(Context context, long settlementId, String ticketNo,
                        File ticketPicFile, StubRenderBehavior.ResponseHandle responseHandle) {
        // Each call replaces the stored response handle with the one passed in, and does so before
        // the request is sent.
        setResponseHandle(responseHandle);
        service.request(context, settlementId, ticketNo, ticketPicFile);
    }

}

/*
 * Resets the expiry of one listed car, identified only by its car number, through a
 * DealerSellcarsService.ResetExpires created in initService. Each request first stores the
 * caller's response handle, then starts the service call.
 */
package com.pelritra.dealer.activity.carsrc.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerSellcarsService;

public class ResetExpiresBehavior extends PostServiceBehavior<DealerSellcarsService.ResetExpires> {
    public ResetExpiresBehavior(Context context) {
        super(context);
    }

    @Override
    protected DealerSellcarsService.ResetExpires initService(StubRenderBehavior renderBehavior) {
        return new DealerSellcarsService.ResetExpires(renderBehavior);
    }

    public void request(Context context, String carNo, StubRenderBehavior.ResponseHandle responseHandle) {
        setResponseHandle(responseHandle);
        service.request(context, carNo);
    }
}

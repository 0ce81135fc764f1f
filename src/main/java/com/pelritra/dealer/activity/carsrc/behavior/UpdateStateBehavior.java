/*
 * Changes the sell state of one car, given by car number and a SellState value, through a
 * DealerSellcarsService.UpdateState built in initService. request stores the caller's response
 * handle before it starts the call, so the outcome reaches that handle.
 */
package com.pelritra.dealer.activity.carsrc.behavior;

import android.content.Context;

import com.pelritra.dealer.bean.enums.SellState;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerSellcarsService;

public class UpdateStateBehavior extends PostServiceBehavior<DealerSellcarsService.UpdateState> {
    public UpdateStateBehavior(Context context) {
        super(context);
    }

    @Override
    protected DealerSellcarsService.UpdateState initService(StubRenderBehavior renderBehavior) {
        return new DealerSellcarsService.UpdateState(renderBehavior);
    }

    public void request(Context context, String carNo, SellState state, StubRenderBehavior.ResponseHandle responseHandle) {
        setResponseHandle(responseHandle);
        service.request(context, carNo, state);
    }
}

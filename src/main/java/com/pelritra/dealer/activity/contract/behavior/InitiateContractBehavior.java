/*
 * Wraps the post request that starts a contract for a car listing. initService builds a
 * ContractService.Initiate around the render behavior it is given. request stores the caller's
 * response handle before it sends the sellCarId, so the reply goes to that handle.
 */
package com.pelritra.dealer.activity.contract.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.ContractService;

/**
 * 发起合同
 */

public class InitiateContractBehavior extends PostServiceBehavior<ContractService.Initiate> {

    public InitiateContractBehavior() {
    }

    public InitiateContractBehavior(Context context) {
        super(context);
    }

    @Override
    protected ContractService.Initiate initService(StubRenderBehavior renderBehavior) {
        return new ContractService.Initiate(renderBehavior);
    }

    /**
     * The handle must be set before the service call, or the reply would reach whichever handle
     * was set before.
     */
    public void request(Context context, long sellCarId, StubRenderBehavior.ResponseHandle responseHandle) {
        setResponseHandle(responseHandle);
        service.request(context, sellCarId);
    }
}

/*
 * Wraps the contract-cancel post request. initService builds a ContractService.Cancel around the
 * render behavior it is given. request stores the caller's response handle before it sends the
 * contract id and reason, so the reply goes to that handle and not to one set earlier.
 */
package com.pelritra.dealer.activity.contract.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.ContractService;

/**
 * 取消合同
 */

public class CancelContractBehavior extends PostServiceBehavior<ContractService.Cancel> {

    public CancelContractBehavior() {
    }

    public CancelContractBehavior(Context context) {
        super(context);
    }

    @Override
    protected ContractService.Cancel initService(StubRenderBehavior renderBehavior) {
        return new ContractService.Cancel(renderBehavior);
    }

    /**
     * Sets the handle first and then sends, so a reply to this call is routed to the handle passed
     * here.
     */
    public void request(Context context, long id, String reason, StubRenderBehavior.ResponseHandle responseHandle) {
        setResponseHandle(responseHandle);
        service.request(context, id, reason);
    }
}

/*
 * Sets the dealer user's main brands through a DealerUserService.SetMainBrands built around the
 * given render behavior, after registering the caller's response handler.
 */
package com.pelritra.dealer.activity.account.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.StubRenderBehavior.ResponseHandle;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerUserService;

public class SetMainbrandBehavior extends PostServiceBehavior<DealerUserService.SetMainBrands> {

    public SetMainbrandBehavior(Context context) {
        super(context);
    }

    @Override
    protected DealerUserService.SetMainBrands initService(StubRenderBehavior renderBehavior) {
        return new DealerUserService.SetMainBrands(renderBehavior);
    }

    public void request(Context context, String mainBrands, ResponseHandle responseHandle) {
        setResponseHandle(responseHandle);
        // mainBrands is sent as one string, unchanged.
        service.request(context, mainBrands);
    }

}

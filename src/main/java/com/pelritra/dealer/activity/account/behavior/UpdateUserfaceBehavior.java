/*
 * Uploads a new profile picture through a DealerUserService.UpdateUserface built around the given
 * render behavior, after registering the caller's response handler.
 */
package com.pelritra.dealer.activity.account.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.StubRenderBehavior.ResponseHandle;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerUserService;

import java.io.File;

public class UpdateUserfaceBehavior extends PostServiceBehavior<DealerUserService.UpdateUserface> {

    public UpdateUserfaceBehavior(Context context) {
        super(context);
    }

    @Override
    protected DealerUserService.UpdateUserface initService(StubRenderBehavior renderBehavior) {
        return new DealerUserService.UpdateUserface(renderBehavior);
    }

    public void request(Context context, File userface, ResponseHandle responseHandle) {
        setResponseHandle(responseHandle);
        // Only the file is sent. The id-taking picture form in EditDealerInfoBehavior goes through
        // a different service.
        service.request(context, userface);
    }
}

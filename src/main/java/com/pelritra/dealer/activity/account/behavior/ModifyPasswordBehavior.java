/*
 * Sends a password change through a DealerUserService.ModifyPassword built around the given render
 * behavior, after registering the caller's response handler.
 */
package com.pelritra.dealer.activity.account.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.StubRenderBehavior.ResponseHandle;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerUserService;

public class ModifyPasswordBehavior extends PostServiceBehavior<DealerUserService.ModifyPassword> {

    public ModifyPasswordBehavior(Context context) {
        super(context);
    }

    @Override
    protected DealerUserService.ModifyPassword initService(StubRenderBehavior renderBehavior) {
        return new DealerUserService.ModifyPassword(renderBehavior);
    }

    /**
     * Old and new passwords are passed through unchanged; nothing here hashes or compares them.
     */
    public void request(Context context, String oldPassword, String newPassword, ResponseHandle responseHandle) {
        setResponseHandle(responseHandle);
        service.request(context, oldPassword, newPassword);
    }

}

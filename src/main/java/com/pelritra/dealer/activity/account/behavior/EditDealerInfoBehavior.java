/*
 * Sends dealer-user profile edits through a DealerUserService.Edit built around the given render
 * behavior, in two forms: one for text fields and one for a profile picture. Each request first
 * registers the caller's response handler and then passes its arguments to the inherited service.
 */
package com.pelritra.dealer.activity.account.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.StubRenderBehavior.ResponseHandle;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerUserService;

import java.io.File;

public class EditDealerInfoBehavior extends PostServiceBehavior<DealerUserService.Edit> {

    public EditDealerInfoBehavior() {

    }

    public EditDealerInfoBehavior(Context context) {
        super(context);
    }

    @Override
    protected DealerUserService.Edit initService(StubRenderBehavior renderBehavior) {
        return new DealerUserService.Edit(renderBehavior);
    }

    public void request(Context context, long id, String phoneNumber, String jobTitle, String qq, String wxid, ResponseHandle responseHandle) {
        setResponseHandle(responseHandle);
        // The two nulls fill the fourth and last service arguments, which this form does not send;
        // phone number, job title, qq and wxid take the positions around them.
        service.request(context, id, phoneNumber, null, jobTitle, qq, wxid, null);
    }

    public void request(Context context, long id, File userfacePic, ResponseHandle responseHandle) {
        setResponseHandle(responseHandle);
        service.request(context, id, userfacePic);
    }
}

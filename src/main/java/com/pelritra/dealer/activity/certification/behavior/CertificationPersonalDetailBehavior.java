/*
 * Fetches one user's personal certification details and passes each response to the subclass. The
 * constructor registers a handler that forwards every Result to the abstract renderView, so
 * callers supply only a context and user id. initService provides the
 * DealerUserService.CertificationPersonalDetail instance used by request.
 */
package com.pelritra.dealer.activity.certification.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerUserService;

public abstract class CertificationPersonalDetailBehavior extends PostServiceBehavior< DealerUserService.CertificationPersonalDetail> {

    public CertificationPersonalDetailBehavior(Context context) {
        super(context);
        // Set once at construction; request never changes it, so all responses reach renderView.
        this.setResponseHandle(new StubRenderBehavior.ResponseHandle() {
            @Override
            public void onResponse(Result result) {
                renderView(result);
            }
        });
    }

    @Override
    protected DealerUserService.CertificationPersonalDetail initService(StubRenderBehavior renderBehavior) {
        return new DealerUserService.CertificationPersonalDetail(renderBehavior);
    }

    public void request(Context context, long userid) {
        this.service.request(context,userid);
    }

    public abstract void renderView(Result result);
}

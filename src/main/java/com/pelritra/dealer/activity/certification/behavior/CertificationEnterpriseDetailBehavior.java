/*
 * Fetches one user's enterprise certification details and hands each response to the subclass. The
 * constructor registers a fixed handler that forwards every Result to the abstract renderView, so
 * request needs only a context and user id. initService supplies the
 * DealerUserService.CertificationEnterpriseDetail instance the request goes through.
 */
package com.pelritra.dealer.activity.certification.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerUserService;

public abstract class CertificationEnterpriseDetailBehavior extends PostServiceBehavior< DealerUserService.CertificationEnterpriseDetail> {

    public CertificationEnterpriseDetailBehavior(Context context) {
        super(context);
        // The handler is set once here rather than per request, unlike the submit behaviors, so
        // subclasses react by implementing renderView.
        this.setResponseHandle(new StubRenderBehavior.ResponseHandle() {
            @Override
            public void onResponse(Result result) {
                renderView(result);
            }
        });
    }

    @Override
    protected DealerUserService.CertificationEnterpriseDetail initService(StubRenderBehavior renderBehavior) {
        return new DealerUserService.CertificationEnterpriseDetail(renderBehavior);
    }

    public void request(Context context, long userid) {
        this.service.request(context,userid);
    }

    public abstract void renderView(Result result);

}

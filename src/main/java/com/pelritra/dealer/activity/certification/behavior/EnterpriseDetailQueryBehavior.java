/*
 * Looks up enterprise details by enterprise name through DealerUserService.EnterpriseDetailQuery,
 * built by initService. DealerInfo.class is handed to the BeanServiceBehavior base to match its
 * DealerInfo type argument; no response handler is set here.
 */
package com.pelritra.dealer.activity.certification.behavior;

import android.content.Context;

import com.pelritra.dealer.bean.DealerInfo;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.BeanServiceBehavior;
import com.pelritra.dealer.service.DealerUserService;

public abstract class EnterpriseDetailQueryBehavior extends BeanServiceBehavior< DealerUserService.EnterpriseDetailQuery,DealerInfo> {

    public EnterpriseDetailQueryBehavior(Context context) {
        // The class literal must match the second type argument above.
        super(context, DealerInfo.class);
    }

    @Override
    protected DealerUserService.EnterpriseDetailQuery initService(StubRenderBehavior renderBehavior) {
        return new DealerUserService.EnterpriseDetailQuery(renderBehavior);
    }

    public void request(Context context, String entName) {
        service.request(context, entName);
    }
}

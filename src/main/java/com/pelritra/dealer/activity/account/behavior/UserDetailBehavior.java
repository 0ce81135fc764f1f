/*
 * Fetches dealer-user details as a DuUser bean through a DealerUserService.Detail. The class is
 * abstract, so each caller subclasses it to fill in what the base leaves open.
 */
package com.pelritra.dealer.activity.account.behavior;

import android.content.Context;

import com.pelritra.dealer.bean.DuUser;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.BeanServiceBehavior;
import com.pelritra.dealer.service.DealerUserService;

public abstract class UserDetailBehavior extends BeanServiceBehavior<DealerUserService.Detail, DuUser> {

    public UserDetailBehavior(Context mContext) {
        // DuUser.class is passed to the base and matches the DuUser type argument.
        super(mContext, DuUser.class);
    }

    @Override
    protected DealerUserService.Detail initService(StubRenderBehavior renderBehavior) {
        return new DealerUserService.Detail(renderBehavior);
    }

}

/*
 * Sends an edit of a listed car through a DealerSellcarsService.Edit that the base class obtains
 * from initService, and passes the result to a response handle given with each call.
 */
package com.pelritra.dealer.activity.carsrc.behavior;

import android.content.Context;

import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerSellcarsService;

import java.io.File;

public class EditSellcarBehavior extends PostServiceBehavior<DealerSellcarsService.Edit> {
    public EditSellcarBehavior(Context context) {
        super(context);
    }

    @Override
    protected DealerSellcarsService.Edit initService(StubRenderBehavior renderBehavior) {
        return new DealerSellcarsService.Edit(renderBehavior);
    }

    public void request(Context context, SellCar sellCar, File[] images, String deleteAttachmentIds, StubRenderBehavior.ResponseHandle responseHandle) {
        // The handle is stored before the request starts, so it is in place when the service
        // reports back.
        setResponseHandle(responseHandle);
        service.request(context, sellCar, images, deleteAttachmentIds);
    }
}

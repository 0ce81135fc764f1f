/*
 * Publishes a new car for sale through a DealerSellcarsService.Publish that initService builds
 * around the base class's render behavior. Unlike the edit behavior, request sends only the car
 * and its image files, with no attachment ids to delete.
 */
package com.pelritra.dealer.activity.carsrc.behavior;

import android.content.Context;

import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerSellcarsService;

import java.io.File;

public class PublishSellcarBehavior extends PostServiceBehavior<DealerSellcarsService.Publish> {
    public PublishSellcarBehavior(Context context) {
        super(context);
    }

    @Override
    protected DealerSellcarsService.Publish initService(StubRenderBehavior renderBehavior) {
        return new DealerSellcarsService.Publish(renderBehavior);
    }

    public void request(Context context, SellCar sellCar, File[] images, StubRenderBehavior.ResponseHandle responseHandle) {
        setResponseHandle(responseHandle);
        service.request(context, sellCar, images);
    }
}

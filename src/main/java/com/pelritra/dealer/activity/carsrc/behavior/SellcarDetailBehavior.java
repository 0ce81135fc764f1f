/*
 * Loads one car's details by car number through SellcarsService.Detail, giving the base class
 * SellCar.class as the bean type. The class is abstract, so it is used through a subclass. Unlike
 * the post behaviors, request sets no response handle.
 */
package com.pelritra.dealer.activity.carsrc.behavior;

import android.content.Context;

import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.BeanServiceBehavior;
import com.pelritra.dealer.service.SellcarsService;

public abstract class SellcarDetailBehavior extends BeanServiceBehavior<SellcarsService.Detail, SellCar> {

    public SellcarDetailBehavior(Context context) {
        super(context, SellCar.class);
    }

    @Override
    protected SellcarsService.Detail initService(StubRenderBehavior renderBehavior) {
        return new SellcarsService.Detail(renderBehavior);
    }

    public void request(Context context, String carNo) {
        service.request(context, carNo);
    }
}

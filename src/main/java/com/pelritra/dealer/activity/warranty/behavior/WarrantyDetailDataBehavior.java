/*
 * Fetches warranty detail data without binding it to a view. Each request sends either a goods
 * number or a vehicle brand, series and model to the Warranty service and hands the reply to the
 * supplied ResponseHandle.
 */
package com.pelritra.dealer.activity.warranty.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.StubRenderBehavior.ResponseHandle;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.WarrantyService.Warranty;

public class WarrantyDetailDataBehavior extends
        PostServiceBehavior<Warranty> {

    public WarrantyDetailDataBehavior(Context context) {
        super(context);
    }

    @Override
    protected Warranty initService(StubRenderBehavior handleBehavior) {
        return new Warranty(handleBehavior);
    }

    /**
     * This single-string overload sends a goods number, while WarrantyDetailBehavior sends an
     * order number to the same service call.
     */
    public void request(Context context, String goodsNo, ResponseHandle responseHandle) {
        this.setResponseHandle(responseHandle);
        service.request(context, goodsNo);
    }

    public void request(Context context, String vehcileBrand, String vehicleSeries, String vehicleModel, ResponseHandle responseHandle) {
        this.setResponseHandle(responseHandle);
        service.request(context, vehcileBrand, vehicleSeries, vehicleModel);
    }
}

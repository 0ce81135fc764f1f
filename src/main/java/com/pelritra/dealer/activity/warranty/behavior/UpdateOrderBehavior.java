/*
 * Posts changes to a warranty order (goods number, warranty type, selling price and remark)
 * through the UpdateOrder service and hands the result to a ResponseHandle supplied with each
 * call.
 */
package com.pelritra.dealer.activity.warranty.behavior;

import android.content.Context;

import com.pelritra.dealer.bean.enums.VehicleWarrantyType;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.StubRenderBehavior.ResponseHandle;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.WarrantyService.UpdateOrder;

public class UpdateOrderBehavior extends
        PostServiceBehavior<UpdateOrder> {

    public UpdateOrderBehavior() {
        super();
    }

    public UpdateOrderBehavior(Context context) {
        super(context);
    }

    @Override
    protected UpdateOrder initService(StubRenderBehavior handleBehavior) {
        return new UpdateOrder(handleBehavior);
    }

    /**
     * The arguments pass to the service unchanged and are not checked here; sellingPrice is a
     * boxed Double and may be null. The handle is set first so it is in place before the request
     * starts.
     */
    public void request(Context context, String orderNo, String goodsNo, VehicleWarrantyType goodsType, Double sellingPrice, String remark, ResponseHandle responseHandle) {
        this.setResponseHandle(responseHandle);
        service.request(context, orderNo, goodsNo, goodsType, sellingPrice, remark);
    }
}

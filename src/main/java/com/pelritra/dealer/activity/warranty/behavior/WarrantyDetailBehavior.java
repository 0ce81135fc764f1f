/*
 * Loads one warranty's details into a data view through the Warranty service, either by order
 * number or by vehicle brand, series and model. It keeps its own reference to the empty-data view
 * that it also hands to the superclass. onError writes the server message into that view, and
 * recycle releases it.
 */
package com.pelritra.dealer.activity.warranty.behavior;

import android.content.Context;

import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.DataViewServiceBehavior;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.service.WarrantyService.Warranty;

public abstract class WarrantyDetailBehavior extends DataViewServiceBehavior<Warranty> {
    private EmptyDataBehaviorView emptyBehavior;

    public WarrantyDetailBehavior(Context context,
                                  EmptyDataBehaviorView emptyBehavior) {
        // The third superclass argument is null here, while the list behavior passes a
        // SwipeToLoadLayout in that position.
        super(context, emptyBehavior, null);
        this.emptyBehavior = emptyBehavior;
    }

    @Override
    protected Warranty initService(DataViewRenderBehavior handleBehavior) {
        return new Warranty(handleBehavior);
    }

    @Override
    public void onError(String message) {
        // A null or empty message leaves the empty view's existing text in place, and
        // showTargetView(false) runs either way.
        if (StringUtils.notEmpty(message)) {
            emptyBehavior.setText(message);
        }
        emptyBehavior.showTargetView(false);
    }

    public void request(Context context, String orderNo) {
        service.request(context, orderNo);
    }

    public void request(Context context, String vehcileBrand, String vehicleSeries, String vehicleModel) {
        service.request(context, vehcileBrand, vehicleSeries, vehicleModel);
    }

    @Override
    public void recycle() {

        if (emptyBehavior != null) {
            emptyBehavior.recycle();
        }

        this.emptyBehavior = null;

        super.recycle();
    }

}

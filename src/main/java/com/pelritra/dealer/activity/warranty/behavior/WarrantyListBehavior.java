/*
 * Drives a paged list of VehicleWarranty items, backed by an empty-data view and a
 * SwipeToLoadLayout, and fetched through the Warrantys service. Callers search either by vehicle
 * brand, series and model or by a keyword, each with an optional clearData flag. Subclasses supply
 * the rest of the abstract behavior.
 */
package com.pelritra.dealer.activity.warranty.behavior;

import android.content.Context;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.bean.VehicleWarranty;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PageViewServiceBehavior;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.service.WarrantyService.Warrantys;

public abstract class WarrantyListBehavior extends
        PageViewServiceBehavior<Warrantys, VehicleWarranty> {

	public WarrantyListBehavior(Context context,
			EmptyDataBehaviorView emptyBehavior, SwipeToLoadLayout layout) {
		// The item class is passed alongside the generic type argument, which Java erases at run
		// time.
		super(context, emptyBehavior, layout, VehicleWarranty.class);
	}

	@Override
	protected Warrantys initService(DataViewRenderBehavior handleBehavior) {
		return new Warrantys(handleBehavior);
	}

	public void request(Context context, boolean clearData, String vehcileBrand, String vehicleSeries, String vehicleModel) {
		service.request(context, clearData, vehcileBrand, vehicleSeries, vehicleModel);
	}

	/**
	 * The overloads without clearData leave that choice to the Warrantys service.
	 */
	public void request(Context context, String vehcileBrand, String vehicleSeries, String vehicleModel) {
		service.request(context, vehcileBrand, vehicleSeries, vehicleModel);
	}

	public void request(Context context, boolean clearData, String keyWord) {
		service.request(context, clearData, keyWord);
	}

	public void request(Context context, String keyWord) {
		service.request(context, keyWord);
	}

}

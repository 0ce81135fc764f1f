/*
 * Pages through the sell-car list with SellcarsService.List, optionally filtered by keywords, and
 * hands each page to the abstract loaded method. The refresh flag of the latest request is kept in
 * a field because renderView, called back by the base class, receives only the data and the total
 * count.
 */
package com.pelritra.dealer.activity.carsrc.behavior;

import android.content.Context;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PageViewServiceBehavior;
import com.pelritra.dealer.prolate.view.IEmptyBehavior;
import com.pelritra.dealer.service.SellcarsService;

public abstract class SellcarListBehavior extends PageViewServiceBehavior<SellcarsService.List, SellCar> {

    /**
     * Written by each request and read in renderView. A second request made before the first page
     * arrives overwrites it.
     */
    boolean refresh;

    public SellcarListBehavior(Context context, IEmptyBehavior view, SwipeToLoadLayout swipeToLoadLayout) {
        super(context, view, swipeToLoadLayout, SellCar.class);
    }

    @Override
    public void renderView(java.util.List<SellCar> datas, long totalCount) {
        loaded(datas, totalCount, refresh);
    }

    @Override
    protected SellcarsService.List initService(DataViewRenderBehavior dataRenderBehavior) {
        return new SellcarsService.List(dataRenderBehavior);
    }

    public void request(Context context, boolean refresh) {
        this.refresh = refresh;
        service.request(context, refresh);
    }

    public void request(Context context, boolean refresh, String keywords) {
        this.refresh = refresh;
        service.request(context, refresh, keywords, null, null, null);
    }

    public abstract void loaded(java.util.List<SellCar> datas, long totalCount, boolean refresh);
}

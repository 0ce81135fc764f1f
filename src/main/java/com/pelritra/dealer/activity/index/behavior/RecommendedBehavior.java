/*
 * Fetches a paged list of cars for sale through the recommended-list service, with the results
 * routed into an empty-state view and a swipe layout for pull-to-refresh and load-more. Callers
 * choose a live request or a cached one by calling request or cacheRequest with a context. The
 * class is abstract, so a subclass is needed to use it.
 */
package com.pelritra.dealer.activity.index.behavior;

import android.content.Context;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PageViewServiceBehavior;
import com.pelritra.dealer.prolate.view.IEmptyBehavior;
import com.pelritra.dealer.service.SellcarsService;

/**
* 推荐车源
**/

public abstract class RecommendedBehavior extends PageViewServiceBehavior<SellcarsService.Recommended, SellCar> {

    /**
     * Both views go to the paging base together with SellCar.class as the item type.
     */
    public RecommendedBehavior(Context context, IEmptyBehavior swipeTarget, SwipeToLoadLayout swipeToLoadLayout) {
        super(context, swipeTarget, swipeToLoadLayout, SellCar.class);
    }

    @Override
    protected SellcarsService.Recommended initService(DataViewRenderBehavior dataRenderBehavior) {
        return new SellcarsService.Recommended(dataRenderBehavior);
    }

    public void request(Context context) {
        service.request(context);
    }

    public void cacheRequest(Context context) {
        service.cacheRequest(context);
    }
}

/*
 * Pages through SellCar records from DealerSellcarsService.List, filtered by a SellState. The base
 * class receives the empty view and the swipe-to-load layout.
 */
package com.pelritra.dealer.activity.carsrc.behavior;

import android.content.Context;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.bean.enums.SellState;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PageViewServiceBehavior;
import com.pelritra.dealer.prolate.view.IEmptyBehavior;
import com.pelritra.dealer.service.DealerSellcarsService;

public abstract class UserSourceBehavior extends PageViewServiceBehavior<DealerSellcarsService.List, SellCar> {

    public UserSourceBehavior(Context context, IEmptyBehavior view, SwipeToLoadLayout swipeToLoadLayout) {
        super(context, view, swipeToLoadLayout, SellCar.class);
    }

    @Override
    protected DealerSellcarsService.List initService(DataViewRenderBehavior dataRenderBehavior) {
        return new DealerSellcarsService.List(dataRenderBehavior);
    }

    /**
     * Unlike SellcarListBehavior, the refresh flag is only forwarded and not kept, and this class
     * declares no loaded callback, so rendering each page is left to the base class or a subclass.
     */
    public void request(Context context, boolean refresh, SellState sellState) {
        service.request(context, refresh, sellState);
    }
}

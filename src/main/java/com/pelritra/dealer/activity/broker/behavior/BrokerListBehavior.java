/*
 * Loads the broker list page by page, with FuCarSa as the item type, through the
 * DealerService.Brokers call that initService builds around the page's render behavior. Both
 * request overloads first record in dataRefresh whether this load is a refresh, and then delegate.
 * This lets subclasses of the abstract class see which kind of load a reply belongs to.
 */
package com.pelritra.dealer.activity.broker.behavior;

import android.content.Context;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.bean.FuCarSa;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PageViewServiceBehavior;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.service.DealerService;

public abstract class BrokerListBehavior extends PageViewServiceBehavior<DealerService.Brokers, FuCarSa> {

    /**
     * Refresh flag of the most recent request. Both overloads write it before sending.
     */
    protected boolean dataRefresh;

    public BrokerListBehavior(Context context, EmptyDataBehaviorView emptyDataBehaviorView, SwipeToLoadLayout swipeToLoadLayout) {
        super(context, emptyDataBehaviorView, swipeToLoadLayout, FuCarSa.class);
    }

    @Override
    protected DealerService.Brokers initService(DataViewRenderBehavior behavior) {
        return new DealerService.Brokers(behavior);
    }

    public void request(Context context, boolean refresh, String findParams){
        dataRefresh = refresh;
        // Only findParams is filled in, in the fourth slot after refresh. The other five optional
        // slots are passed as null.
        service.request(context, refresh, null, null, findParams, null, null);
    }

    public void request(Context context, boolean refresh){
        dataRefresh = refresh;
        service.request(context, refresh, null);
    }

}

/*
 * Pages a list of Contract items. The constructor hands the base class the context, the empty-data
 * view, the pull-to-refresh layout and Contract.class. initService wraps the data render behavior
 * in a ContractService.List. request forwards a refresh flag, a keyword and an order type to that
 * service. The class is abstract, so a concrete subclass is needed to use it.
 */
package com.pelritra.dealer.activity.contract.behavior;

import android.content.Context;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.bean.Contract;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PageViewServiceBehavior;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.service.ContractService;

/**
 * 合同列表
 */

public abstract class ContractListViewBehavior extends PageViewServiceBehavior<ContractService.List, Contract> {

    public ContractListViewBehavior(Context context, EmptyDataBehaviorView emptyDataBehaviorView, SwipeToLoadLayout refreshLayout) {
        super(context, emptyDataBehaviorView, refreshLayout, Contract.class);
    }

    @Override
    protected ContractService.List initService(DataViewRenderBehavior dataRenderBehavior) {
        return new ContractService.List(dataRenderBehavior);
    }

    /**
     * Uses the base class's stored mContext, not a caller-supplied context as the post behaviors
     * do; refresh, keyword and type go to the service unchanged.
     */
    public void request(boolean refresh, String keyword, ContractService.List.OrderType type) {
        service.request(mContext, refresh, keyword, type);
    }

    /**
     * Only delegates to the base class, so errors are handled exactly as the base class handles
     * them.
     */
    @Override
    public void onError(String errorMessage) {
        super.onError(errorMessage);
    }
}

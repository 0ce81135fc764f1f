/*
 * Ties the paging base behavior to DealerService.Transactions. The base class obtains its service
 * through initService, and request forwards a page request with optional vehicle-number and brand
 * filters to that service. The class is abstract; TransactionActivity supplies renderView to
 * receive the loaded list.
 */
package com.pelritra.dealer.activity.transaction;

import android.content.Context;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.bean.VehicleTransaction;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PageViewServiceBehavior;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.service.DealerService;

public abstract class TransactionListBehavior extends PageViewServiceBehavior<DealerService.Transactions, VehicleTransaction> {

  public TransactionListBehavior(Context context, EmptyDataBehaviorView emptyDataBehaviorView, SwipeToLoadLayout swipeToLoadLayout) {
    super(context, emptyDataBehaviorView, swipeToLoadLayout, VehicleTransaction.class);
  }

  /**
   * Receives the base class's render behavior and wraps it in the transactions service, which
   * becomes the service field used by request.
   */
  @Override
  protected DealerService.Transactions initService(DataViewRenderBehavior dataRenderBehavior) {
    return new DealerService.Transactions(dataRenderBehavior);
  }

  /**
   * TransactionActivity calls this with null for both vehicleNo and brand.
   */
  public void request(Context context, boolean refresh, String vehicleNo, String brand) {
    service.request(context, refresh, vehicleNo, brand);
  }
}

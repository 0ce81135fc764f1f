/*
 * Sends a cancel request for one order number. initService builds a DealerService.CancelOrder
 * around the given render behavior. request installs the caller's response handle first and then
 * calls service.request with the context and order number.
 */
package com.pelritra.dealer.activity.orders.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerService;

public class CancelOrderBehavior extends PostServiceBehavior<DealerService.CancelOrder> {

	public CancelOrderBehavior() {

	}

	public CancelOrderBehavior(Context context) {

		super(context);

	}

	@Override

	protected DealerService.CancelOrder initService(StubRenderBehavior responseHandle) {

		return new DealerService.CancelOrder(responseHandle);

	}

	public void request(Context context, String orderNo, StubRenderBehavior.ResponseHandle responseHandle) {

		// The handle is set before the call so it is in place when the request goes out.
		setResponseHandle(responseHandle);

		service.request(context, orderNo);

	}

}

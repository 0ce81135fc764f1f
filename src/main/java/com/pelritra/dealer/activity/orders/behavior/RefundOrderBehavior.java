/*
 * Sends a refund request for one order, with a text description. initService builds a
 * DealerService.RefundOrder around the given render behavior. request installs the caller's
 * response handle before calling service.request with order number and description.
 */
package com.pelritra.dealer.activity.orders.behavior;

import android.content.Context;

import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerService;

public class RefundOrderBehavior extends PostServiceBehavior<DealerService.RefundOrder> {

	public RefundOrderBehavior() {

	}

	public RefundOrderBehavior(Context context) {

		super(context);

	}

	@Override

	protected DealerService.RefundOrder initService(StubRenderBehavior responseHandle) {

		return new DealerService.RefundOrder(responseHandle);

	}

	public void request(Context context, String orderNo, String description, StubRenderBehavior.ResponseHandle responseHandle) {

		// The handle is set before the call so it is in place when the request goes out.
		setResponseHandle(responseHandle);

		service.request(context, orderNo, description);

	}

}

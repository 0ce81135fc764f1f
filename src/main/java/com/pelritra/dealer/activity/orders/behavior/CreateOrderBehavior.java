/*
 * Sends a create-order request through DealerService.CreateOrder, which initService builds around
 * the supplied render behavior. Both request overloads install the caller's response handle and
 * then forward every argument, in the same order, to service.request. They differ only in whether
 * a bookId is passed.
 */
package com.pelritra.dealer.activity.orders.behavior;

import android.content.Context;

import com.pelritra.dealer.bean.enums.TakeWay;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerService;

public class CreateOrderBehavior extends PostServiceBehavior<DealerService.CreateOrder> {

	public CreateOrderBehavior() {

	}

	public CreateOrderBehavior(Context context) {

		super(context);

	}

	@Override

	protected DealerService.CreateOrder initService(StubRenderBehavior responseHandle) {

		return new DealerService.CreateOrder(responseHandle);

	}

	public void request(Context context, String smsCode, double orderAmount, double giveSaCommission,
						long saUserId, long bookId, long vehicleId, String buyerName, String phoneNumber, TakeWay takeType,
						String takeAddress, StubRenderBehavior.ResponseHandle responseHandle) {

		// The handle is set before the call so it is in place when the service sends the request.
		setResponseHandle(responseHandle);

		service.request(context, smsCode, orderAmount, giveSaCommission, saUserId, bookId, vehicleId,
                buyerName, phoneNumber, takeType, takeAddress);

	}

	/**
	 * This overload matches the one above minus bookId, so it reaches the service.request overload
	 * that takes no bookId.
	 */
	public void request(Context context, String smsCode, double orderAmount, double giveSaCommission,
						long saUserId, long vehicleId, String buyerName, String phoneNumber, TakeWay takeType,
						String takeAddress, StubRenderBehavior.ResponseHandle responseHandle) {

		setResponseHandle(responseHandle);

		service.request(context, smsCode, orderAmount, giveSaCommission, saUserId, vehicleId,
				buyerName, phoneNumber, takeType, takeAddress);

	}

}

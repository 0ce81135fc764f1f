/*
 * Requests the payment-account management page and opens it in WebBrowserActivity. Unlike the
 * per-call handlers of the other account behaviors, its response handler is fixed in the
 * constructor.
 */
package com.pelritra.dealer.activity.account.behavior;

import android.content.Context;
import android.content.Intent;

import com.echoleaf.frame.utils.ViewUtils;
import com.pelritra.dealer.activity.prolate.WebBrowserActivity;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.StubRenderBehavior.ResponseHandle;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.service.DealerService;

public class PayAccountManageBehavior extends PostServiceBehavior<DealerService.PayAccount> {

    public PayAccountManageBehavior(final Context context) {
        super(context);
        setResponseHandle(new ResponseHandle() {
            @Override
            public void onResponse(Result result) {
                // On success the result data becomes the "url" extra of the launched intent. On
                // failure the server message is toasted and nothing opens.
                if (result.isSuccess()) {
                    // The cast requires the success data to be a String.
                    String url = (String) result.getData();
                    Intent intent = new Intent(context, WebBrowserActivity.class);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                } else {
                    ViewUtils.toastMessage(context, result.getMessage());
                }
            }
        });
    }

    @Override
    protected DealerService.PayAccount initService(StubRenderBehavior dataRenderBehavior) {
        return new DealerService.PayAccount(dataRenderBehavior);
    }

}

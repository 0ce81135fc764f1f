/*
 * Prepares a payment plugin and turns a server reply into either an in-app payment or an opened
 * web page. beRequest first calls requestedReadPhoneState, which initialises the plugin at most
 * once per instance and may ask for the phone-state permission. Only when that call returns 1 does
 * beRequest install the shared response handler. The handler reads payForSdk when the reply
 * arrives, so the value from the latest beRequest call decides which path is taken.
 */
package com.pelritra.dealer.activity.prolate.behavior;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.echoleaf.frame.utils.ViewUtils;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.activity.prolate.WebBrowserActivity;
import com.pelritra.dealer.prolate.net.BaseApiService;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.StubRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.PostServiceBehavior;
import com.pelritra.dealer.prolate.utils.PaymentPluginHelper;
import com.yiji.superpayment.SuperPaymentPlugin;

import java.util.Map;

public abstract class PaymentBehavior<T extends BaseApiService> extends PostServiceBehavior<T> {
    /**
     * Request code sent with the phone-state permission request.
     */
    public static final int REQUEST_READ_PHONE_STATE = 7386;
    private static String env = "release";
    private static String partnerId = "YOUR_PARTNER_ID";
    private static String secretKey = "YOUR_SECRET_KEY";
    StubRenderBehavior.ResponseHandle responseHandle;
    public static String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    boolean payForSdk;
    private boolean requestedReadPhoneState;

    public PaymentBehavior() {
    }

    public PaymentBehavior(Context context) {
        super(context);
    }

    /**
     * Returns false when the plugin is not ready, either because a permission prompt was just
     * shown (2) or because init failed (0); in that case no handler is set.
     */
    protected boolean beRequest(Activity context,boolean payForSdk) {
        boolean reqSuccess = true;
        this.payForSdk = payForSdk;
        if (requestedReadPhoneState(context) == 1) {
            setResponseHandle(getResponseHandle(context));
        } else {
            reqSuccess = false;
        }

        return reqSuccess;
    }

    protected T getService() {
        return service;
    }

    private StubRenderBehavior.ResponseHandle getResponseHandle(final Activity context) {
        // Built once per instance and then cached, so it keeps the Activity from the first call
        // even when later calls pass a different one.
        if (responseHandle == null) {
            responseHandle = new StubRenderBehavior.ResponseHandle() {
                @Override
                public void onResponse(Result result) {
                    // A failed result, or one with no data, shows the server message as a toast
                    // instead.
                    if (result.isSuccess() && result.getData() != null) {
                        if (payForSdk) {
                            // On the plugin path the data is read as a map with entries under
                            // paymentType, tradeNo, memberType and userId; on the other path a web
                            // page opens at the string form of the data.
                            Map<String, String> map = result.formatData(Map.class);
                            SuperPaymentPlugin.startPayment(context,
                                    PaymentPluginHelper.valueOf(map.get("paymentType")),
                                    map.get("tradeNo"),
                                    PaymentPluginHelper.valueOf(map.get("memberType")),
                                    map.get("userId"),
                                    "548458485",
                                    982);
                        } else {
                            WebBrowserActivity.start(context, result.getData().toString());
                        }

                    } else {
                        ViewUtils.toastMessage(context, result.getMessage());
                    }
                }
            };
        }

        return responseHandle;
    }

    /**
     * Returns 1 when the plugin is initialised now or was on an earlier call. Returns 2 when init
     * failed and the phone-state permission had to be requested. Returns 0 when init failed again
     * even though the permission was granted. Only a result of 1 sets the flag that skips init on
     * later calls.
     */
    public int requestedReadPhoneState(Activity activity) {
        if (!requestedReadPhoneState) {
            try {
                SuperPaymentPlugin.init(AppContext.getInstance(), env, partnerId, secretKey);
            } catch (Exception e) {
                if (ContextCompat.checkSelfPermission(activity, READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
                    return 2;
                }
                try {
                    SuperPaymentPlugin.init(AppContext.getInstance(), env, partnerId, secretKey);
                } catch (Exception exception) {

                    ViewUtils.toastMessage(activity, "请开启相应权限");
                    return 0;
                }
            }
        }
        requestedReadPhoneState = true;
        return 1;
    }

}

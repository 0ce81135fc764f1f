// Stand-in for Yiji's SuperPaymentPlugin (com.yiji.superpayment, not served). Payment is not
// rebuilt: init succeeds, and a payment is never made, so every order stays unpaid.
package com.yiji.superpayment;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class SuperPaymentPlugin {

    public static void init(Context context, String env, String partnerId, String secretKey) {
    }

    public static void startPayment(Activity activity, int paymentType, String tradeNo, int memberType,
                                    String userId, String merchantUserId, int requestCode) {
        Log.w("SuperPaymentPlugin", "payment unavailable, trade " + tradeNo + " not paid");
    }
}

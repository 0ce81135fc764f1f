// Stand-in for the UnionPay SDK's log helper j (com.unionpay.mobile.android.utils, not served).
package com.unionpay.mobile.android.utils;

import android.util.Log;

public class j {

    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }
}

// Stand-in for class f of the UnionPay SDK (com.unionpay.mobile.android.hce, not served): only the
// members that the kept class g names, so that g compiles. Nothing in the app reaches g or this SDK.
package com.unionpay.mobile.android.hce;

import java.util.HashMap;
import java.util.Map;

class f {
    final Map<String, d> u = new HashMap<>();
    final Map<String, l> v = new HashMap<>();

    void b() {
    }

    static void access$4600(f outer) {
    }

    static void access$5600(f outer, String packageName) {
    }
}

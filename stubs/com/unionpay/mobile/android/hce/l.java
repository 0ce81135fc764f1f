// Stand-in for class l of the UnionPay SDK (com.unionpay.mobile.android.hce, not served): only the
// member that the kept class g names, so that g compiles. Nothing in the app reaches it.
package com.unionpay.mobile.android.hce;

class l {

    void e() {
    }
}

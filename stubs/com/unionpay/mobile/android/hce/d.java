// Stand-in for class d of the UnionPay SDK (com.unionpay.mobile.android.hce, not served): only the
// members that the kept class g names, so that g compiles. Nothing in the app reaches it.
package com.unionpay.mobile.android.hce;

class d {

    d(String packageName) {
    }

    void a(String result) {
    }

    void b(String reserved) {
    }

    void e() {
    }

    void f() {
    }
}

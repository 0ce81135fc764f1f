/*
 * Handles Android Handler messages by their what code, acting on the outer object held in field a.
 * Each handled code ends by calling a method on that object. Codes 2003, 2005 and 2006 first
 * update the entries in u and v for the package name carried by the message. Any other code is
 * ignored.
 */
package com.unionpay.mobile.android.hce;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class g implements Handler.Callback {

    /**
     * Set once in the constructor; every case reaches the outer object through it.
     */
    final f a;

    g(final f outer) {
        this.a = outer;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch(message.what) {
            case 2001:
                f.access$4600(this.a);
                this.a.b();
                break;
            case 2002: {
                String packageName = (String)message.obj;
                f.access$5600(this.a, packageName);
                break;
            }
            case 2003: {
                // Code 2003 expects a Bundle in obj; when it is null, nothing happens.
                Bundle bundle = (Bundle)message.obj;
                if (bundle != null) {
                    String pkgName = bundle.getString("pkgName");
                    boolean success = bundle.getBoolean("success");
                    String result = bundle.getString("result");
                    String reserved = bundle.getString("reserved");
                    com.unionpay.mobile.android.utils.j.c("yitong", "result: " + result);
                    d appState = (d) this.a.u.get(pkgName);
                    // When u has no entry for the package yet, a new one is built from the name,
                    // so a result for an unseen package is still stored.
                    if (appState == null) {
                        appState = new d(pkgName);
                    }

                    // result and reserved are stored only on success, but e(), the put back into u
                    // and the follow-up call happen either way.
                    if (success) {
                        appState.a(result);
                        appState.b(reserved);
                    }

                    appState.e();
                    this.a.u.put(pkgName, appState);
                    f.access$5600(this.a, pkgName);
                }
                break;
            }
            case 2005:
            case 2006: {
                String packageName = (String)message.obj;
                // Both u and v must already hold entries for this package, because they are used
                // with no null check.
                d stateMachine = (d) this.a.u.get(packageName);
                l serviceState = (l) this.a.v.get(packageName);
                stateMachine.f();
                this.a.u.put(packageName, stateMachine);
                serviceState.e();
                this.a.v.put(packageName, serviceState);
                f.access$5600(this.a, packageName);
                break;
            }
            default:
                break;
        }

        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }
}

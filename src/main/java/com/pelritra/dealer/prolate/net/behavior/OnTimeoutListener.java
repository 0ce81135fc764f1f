/*
 * Retry callback: subclasses implement onClick; onTimeOut is optional and does nothing by default.
 */
package com.pelritra.dealer.prolate.net.behavior;

public abstract class OnTimeoutListener {

    public abstract void onClick();

    public void onTimeOut() {
    }
}

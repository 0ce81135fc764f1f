/*
 * Callback that receives the wrapped outcome of an activity started through ResultActivity.
 */
package com.pelritra.dealer.prolate.view.atyresult;

public interface OnStartResultActivityListener {
    void onResult(ResultActivity.MapResult result);
}

/*
 * Passes on only those results whose success flag is set to the subclass's onResultOk, and ignores
 * every other result.
 */
package com.pelritra.dealer.prolate.view.atyresult;

/**
 * 响应Result
 */
public abstract class OnResultOkListener implements OnStartResultActivityListener {

    @Override
    public void onResult(ResultActivity.MapResult result) {
        if (result.isSuccess())
            onResultOk();
    }

    public abstract void onResultOk();
}

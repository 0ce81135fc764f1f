/*
 * Contract for loading indicators: onStart and onFinish bracket a load, and recycle comes from
 * Trash.
 */
package com.pelritra.dealer.prolate.view.loader;

import android.content.Context;

import com.echoleaf.frame.recyle.Trash;

public interface LoadingProcesser extends Trash {

    void onStart();

    void onFinish();

    Context getContext();

}

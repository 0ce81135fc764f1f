/*
 * A LoadingProcesser that shows a single LoadingDialog, created along with the processer, when
 * loading starts, and dismisses it when loading finishes.
 */
package com.pelritra.dealer.prolate.view.loader;

import android.content.Context;

import com.pelritra.dealer.prolate.view.dialog.LoadingDialog;

/**
 * 一般形式的Loading加载框
 */
public class DefaultLoadingProcesser implements LoadingProcesser {

    private LoadingDialog loadingDialog;
    private Context context;

    public DefaultLoadingProcesser(Context context) {
        this.context = context;
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public void onStart() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void recycle() {
        if (loadingDialog != null) {
            // After recycle the dialog is null, so onStart and onFinish do nothing and getContext
            // returns null.
            loadingDialog.recycle();
            loadingDialog = null;
        }
        context = null;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

/*
 * A base RenderBehavior for Result responses. It starts and stops an optional LoadingProcesser
 * around a request, shows a fixed toast asking the user to check the network on timeout, and
 * passes each response to the abstract renderView. Failures are ignored by default. Subclasses
 * decide what a response means by implementing renderView; DataViewRenderBehavior reads its
 * boolean as "the result was empty".
 */
package com.pelritra.dealer.prolate.net;

import android.content.Context;

import com.echoleaf.frame.net.RenderBehavior;
import com.echoleaf.frame.utils.ViewUtils;
import com.pelritra.dealer.prolate.view.loader.LoadingProcesser;

/**
 * 响应内容处理
 */
public abstract class StubRenderBehavior implements RenderBehavior<Result> {


    private LoadingProcesser mLoadingProcesser;

    public StubRenderBehavior() {

    }

    public StubRenderBehavior(LoadingProcesser loadingProcesser) {
        this.mLoadingProcesser = loadingProcesser;
    }

    public interface ResponseHandle {
        void onResponse(Result result);
    }

    @Override
    public void onRequest(Context context) {
        if (mLoadingProcesser != null) {
            mLoadingProcesser.onStart();
        }
     }

    @Override
    public void onTimeOut(Context context) {
        ViewUtils.toastMessage(context,"请求超时，请检查网络");
    }

    @Override
    public void onResponse(Context context, Result result) {
        // The boolean from renderView is discarded at this level.
        renderView(context, result);
    }


    @Override
    public void onFailure(Context context) {

    }


    @Override
    public void onFinish(Context context) {
        if (mLoadingProcesser != null) {
            mLoadingProcesser.onFinish();
        }
    }


    @Override
    public void recycle() {
        // Recycles the processer and clears it, so a second recycle does nothing.
        if (mLoadingProcesser != null) {
            mLoadingProcesser.recycle();
        }
        mLoadingProcesser=null;
    }

    /**
     * Returns true when the result has nothing to show, which subclasses turn into an empty state.
     */
    public abstract boolean renderView(Context context, Result result);
}

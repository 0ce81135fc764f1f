/*
 * Manages the pull state of a SwipeToLoadLayout across a request's lifecycle, without owning any
 * views of its own. setLoadingProcesser takes the layout from a RefreshLoadingProcesser, saves its
 * load-more and refresh flags, and disables pulling unless alwaysPull is set. changeRefreshState
 * later restores those saved flags on a network error, the first connected request, a render or a
 * timeout. Subclasses react through the empty onNetworkError, onEmpty and onRecycle hooks.
 */
package com.pelritra.dealer.prolate.view;

import android.content.Context;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.echoleaf.frame.utils.SystemUtils;
import com.echoleaf.frame.utils.ViewUtils;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.behavior.OnTimeoutListener;
import com.pelritra.dealer.prolate.view.loader.LoadingProcesser;
import com.pelritra.dealer.prolate.view.loader.RefreshLoadingProcesser;

public class EmptyBehavior implements IEmptyBehavior {
    private Context context;
    private OnTimeoutListener onTimeoutListener;
    private LoadingProcesser mLoadingProcesser;
    SwipeToLoadLayout mLayout;
    boolean loadMore;
    boolean refresh;
    /**
     * True until the first request made with a network connection; that request restores pulling
     * instead of starting the loading processer.
     */
    boolean isFirst;

    public EmptyBehavior(Context context) {
        this.context = context;
        isFirst = true;
    }

    @Override
    public void onRequest() {
        // With no connection the request is treated as failed at once: the hook runs, pulling is
        // restored, a toast is shown, the processer is finished and the timeout listener is
        // notified.
        if (!SystemUtils.isNetworkConnected(context)) {
            onNetworkError();
            changeRefreshState();
            ViewUtils.toastMessage(context, "无网络连接");
            if (mLoadingProcesser != null) {
                mLoadingProcesser.onFinish();
            }
            if (onTimeoutListener != null) {
                onTimeoutListener.onTimeOut();
            }
        } else {
            // From the second connected request on, the processer is started; the first request
            // only re-enables pulling.
            if (mLoadingProcesser != null && !isFirst) {
                mLoadingProcesser.onStart();
            }
            if (isFirst) {
                changeRefreshState();
                isFirst = false;
            }
        }
    }

    @Override
    public void onVoidResult(DataViewRenderBehavior.ResponseType responseType) {
        // Other response types leave the layout untouched; these two restore pulling and call
        // onEmpty.
        if (responseType == DataViewRenderBehavior.ResponseType.SUCCESS_BIND || responseType == DataViewRenderBehavior.ResponseType.FAILED_ERROR) {
            changeRefreshState();
            onEmpty();
            if (mLayout != null) {
                mLayout.setLoadMoreEnabled(loadMore);
                mLayout.setRefreshEnabled(refresh);
            }
        }
    }

    @Override
    public boolean onFailure() {
        return true;
    }

    @Override
    public boolean onError(Result result, String message) {
        return false;
    }

    @Override
    public void onRender(Result result) {
        changeRefreshState();
    }

    @Override
    public void onFinish() {
        if (mLoadingProcesser != null) {
            mLoadingProcesser.onFinish();
        }
    }

    @Override
    public void setLoadingProcesser(LoadingProcesser loadingProcesser) {
        setLoadingProcesser(loadingProcesser, false);
    }

    @Override
    public void onTimeOut() {
        // Unlike onRequest, the hook and the listener run here even when the network is up; the
        // toast appears only without a connection.
        onNetworkError();
        if (!SystemUtils.isNetworkConnected(context)) {
            ViewUtils.toastMessage(context, "无网络连接");
        }
        changeRefreshState();
        if (onTimeoutListener != null) {
            onTimeoutListener.onTimeOut();
        }
    }

    private void changeRefreshState() {
        if (mLayout != null) {
            mLayout.setLoadMoreEnabled(loadMore);
            mLayout.setRefreshEnabled(refresh);
        }
    }

    /**
     * The saved flags are the layout's state at the time of this call, so pulling must be
     * configured on the layout before the processer is passed in. With any other processer type
     * mLayout stays unset, and every restore does nothing.
     */
    public void setLoadingProcesser(LoadingProcesser loadingProcesser, boolean alwaysPull) {
        mLoadingProcesser = loadingProcesser;
        if (mLoadingProcesser != null) {
            if (mLoadingProcesser instanceof RefreshLoadingProcesser) {
                mLayout = ((RefreshLoadingProcesser) mLoadingProcesser).getLayout();
                loadMore = mLayout.isLoadMoreEnabled();
                refresh = mLayout.isRefreshEnabled();
                if (!alwaysPull) {
                    mLayout.setLoadMoreEnabled(false);
                    mLayout.setRefreshEnabled(false);
                }
            }
        }
    }

    @Override
    public void recycle() {
        // The hook runs first, while the listener and processer are still set; the processer is
        // finished before it is recycled.
        onRecycle();
        onTimeoutListener = null;
        if (mLoadingProcesser != null) {
            mLoadingProcesser.onFinish();
            mLoadingProcesser.recycle();
            mLoadingProcesser = null;
        }
        context = null;
    }

    protected void onNetworkError() {
    }

    protected void onEmpty() {
    }

    protected void onRecycle() {
    }

    @Override
    public void setOnTimeoutListener(OnTimeoutListener onTimeoutListener) {
        this.onTimeoutListener = onTimeoutListener;
    }

    @Override
    public OnTimeoutListener getOnTimeoutListener() {
        return onTimeoutListener;
    }
}

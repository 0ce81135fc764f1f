/*
 * Builds on the base render behavior by forwarding each stage of a request to an optional
 * DataBehaviorListener, such as a view that shows loading, content, error or empty states. A
 * successful Result goes to the subclass's renderView and then to the listener's onRender, unless
 * renderView reports an empty result. A failed Result goes to the listener's onError instead.
 * Whenever renderView, onError or onFailure returns true, onVoidResult tells the listener which
 * ResponseType led to the empty state. A listener also replaces the default timeout toast.
 */
package com.pelritra.dealer.prolate.net;

import android.content.Context;

import com.echoleaf.frame.recyle.Trash;

public abstract class DataViewRenderBehavior extends StubRenderBehavior implements Trash {

    /**
     * Tags passed to onVoidResult. This class itself passes only SUCCESS_BIND, FAILED_ERROR and
     * FAILURE.
     */
    public enum ResponseType {
        /**
         * 请求前准备加载状态，用于显示加载页面
         */
        READY_LOAD,
        /**
         * 请求成功，更新成功
         */
        SUCCESS_BIND,
        /**
         * 请求成功，结果失败
         */
        FAILED_ERROR,
        /**
         * 请求失败
         */
        FAILURE,
        /**
         * 请求成功，流程结束
         */
        FINISH,
        /**
         * 请求失败，被取消了
         */
        FAILED_CANCEL,
        /**
         * 请求失败，被停止了
         */
        FAILED_STOP
    }
    protected DataBehaviorListener mBehaviorView;

    public DataViewRenderBehavior() {
        this(null);
    }

    public DataViewRenderBehavior(DataBehaviorListener behaviorView) {
        this.mBehaviorView = behaviorView;
    }

    @Override
    public void onRequest(Context context) {
        // Runs the base hook first, so any loading indicator starts before the listener is told.
        super.onRequest(context);
        if (mBehaviorView != null) {
            mBehaviorView.onRequest();
        }
    }


    /**
     * Replaces the base behavior so the listener also hears about success or error, instead of
     * only renderView running.
     */
    public void onResponse(Context context, Result result) {
        dispatchData(context, result);
    }

    public void onFailure(Context context) {
        // Only the listener can ask for the empty state here. Without a listener a failure leaves
        // the view unchanged.
        boolean isVoid = false;
        if (mBehaviorView != null) {
            isVoid = mBehaviorView.onFailure();
        }
        if (isVoid) {
            onVoidResult(ResponseType.FAILURE);
        }


    }


    public void onFinish(Context context) {
        if (mBehaviorView != null) {
            mBehaviorView.onFinish();
        }
        super.onFinish(context);
    }

    /**
     * A listener takes over timeouts completely, and the base toast appears only when there is no
     * listener.
     */
    public void onTimeOut(Context context) {
        if (mBehaviorView != null) {
            mBehaviorView.onTimeOut();
        } else {
            super.onTimeOut(context);
        }
    }

    /**
     * Expects a non-null result. On success, renderView returning false leads to onRender and no
     * empty state, while renderView returning true skips onRender and sends SUCCESS_BIND to
     * onVoidResult. On failure, the listener's onError returning true sends FAILED_ERROR to
     * onVoidResult.
     */
    protected void dispatchData(Context context, Result result) {
        ResponseType responseType;
        boolean voidResult = false;
        if (result.isSuccess()) {
            voidResult = renderView(context, result);
            if (!voidResult && mBehaviorView != null) {
                mBehaviorView.onRender(result);
            }
            responseType = ResponseType.SUCCESS_BIND;
        } else {
            voidResult = onError(result, result.getMessage());
            responseType = ResponseType.FAILED_ERROR;
        }
        if (voidResult) {
            onVoidResult(responseType);
        }

    }

    protected void onVoidResult(ResponseType responseType) {
        if (mBehaviorView != null) {
            mBehaviorView.onVoidResult(responseType);
        }
    }

    /**
     * Returns false when there is no listener, so a failed result then never triggers the empty
     * state.
     */
    protected boolean onError(Result result, String resultMessage) {
        if (mBehaviorView != null) {
            return mBehaviorView.onError(result, resultMessage);
        } else {
            return false;
        }
    }


    @Override
    public void recycle() {
        // Recycles and drops only the listener.
        if (mBehaviorView != null) {
            mBehaviorView.recycle();
            mBehaviorView = null;
        }
    }

    /**
     * Callbacks for the view. The boolean returns of onFailure and onError decide whether
     * onVoidResult follows.
     */
    public interface DataBehaviorListener extends Trash {
        /**
         * 请求前准备
         */
        void onRequest();

        /**
         * 请求超时
         */
        void onTimeOut();

        /**
         * 请求失败
         *
         * @return 是否显示空数据状态
         */
        boolean onFailure();

        /**
         * 请求结束
         */
        void onFinish();

        /**
         * 请求成功，需要渲染的时候开始渲染
         */
        void onRender(Result result);

        /**
         * @return 是否显示空数据状态
         */
        boolean onError(Result result, String resultMessage);

        /**
         * 数据为空不渲染的数据
         *
         * @param responseType 结果的状态
         */
        void onVoidResult(ResponseType responseType);


    }


}

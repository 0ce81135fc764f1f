/*
 * Container view that switches between its own content children, a loading view and an empty view
 * as a request progresses. It inflates a layout holding the void and loading views. Every other
 * child, except root_view and ids passed to setOutControlViews, is a target whose visibility it
 * controls, and that list is rebuilt on every measure to pick up children added after
 * construction. With a RefreshLoadingProcesser it also saves and restores the SwipeToLoadLayout's
 * pull flags, and for ListView targets it enables pulling only at the list's ends.
 */
package com.pelritra.dealer.prolate.view;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.echoleaf.frame.utils.SystemUtils;
import com.echoleaf.frame.utils.ViewUtils;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.Result;
import com.pelritra.dealer.prolate.net.behavior.OnTimeoutListener;
import com.pelritra.dealer.prolate.view.loader.LoadingProcesser;
import com.pelritra.dealer.prolate.view.loader.RefreshLoadingProcesser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class EmptyBehaviorView extends RelativeLayout implements IEmptyBehavior {
    protected Context context;
    protected ListView listView;
    /**
     * Lists that already have a scroll listener, so repeated measures attach it only once.
     */
    Map<View, Boolean> setMap;
    protected RelativeLayout voidView;
    private View loadingView;
    private OnTimeoutListener onTimeoutListener;
    List<View> targetViews;
    /**
     * Whether a click on this view is passed to the timeout listener; set after a network error or
     * timeout, and cleared when a connected request starts.
     */
    boolean clickAble;
    boolean isFirst;
    boolean alwaysPull;
    int[] mOutCtrViewIds;
    /**
     * Last visibility applied to the targets, applied again to every child collected on the next
     * rebuild.
     */
    int targetViewVisibility;
    //下拉刷新容器
    SwipeToLoadLayout mLayout;
    private LoadingProcesser mLoadingProcesser;
    boolean loadMore;
    boolean refresh;

    public EmptyBehaviorView(Context context) {
        this(context, null);
    }

    public EmptyBehaviorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMap = new HashMap<>();
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.empty_behavior_view_layout, this, true);
        voidView = findViewById(R.id.void_view);
        initVoidView(voidView, attrs);
        loadingView = findViewById(R.id.loading_view);
        // Starts with the empty view showing and the loading view hidden until the first request.
        voidView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        // Must exist before the rebuild at the end of the constructor, which clears and refills
        // it.
        targetViews = new ArrayList<>();
        clickAble = false;
        isFirst = true;
        targetViewVisibility = View.VISIBLE;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTimeoutListener != null && clickAble) {
                    onTimeoutListener.onClick();
                }
            }
        });
        refreshTaregtViewList();
    }

    public View getEmptyView() {
        return voidView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rebuilt on every measure so that targets added after construction receive the visibility
        // already chosen for them.
        refreshTaregtViewList();
    }

    private void refreshTaregtViewList() {
        targetViews.clear();
        int childCount = getChildCount();
        // With a single child nothing is collected; otherwise each child except root_view and the
        // out-controlled ids gets the current target visibility and is added.
        if (childCount > 1) {
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                if (view.getId() != R.id.root_view && !isOutCtr(view.getId())) {
                    view.setVisibility(targetViewVisibility);
                    targetViews.add(view);
                }
            }
        }
        // Runs on every rebuild, so ListView targets get their scroll listener once a loading
        // processer with a layout has been set.
        initLoadingProcesser();
    }

    private boolean isOutCtr(int id) {
        boolean flag = false;
        if (mOutCtrViewIds != null) {
            for (int ctr : mOutCtrViewIds) {
                if (ctr == id) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    @Override
    public void onRequest() {
        // Without a connection the targets are hidden, the empty view is shown and made clickable,
        // and the processer and timeout listener are told at once.
        if (!SystemUtils.isNetworkConnected(context)) {
            onNetworkError();
            setTargetViewVisibility(View.GONE);
            voidView.setVisibility(View.VISIBLE);
            clickAble = true;
            ViewUtils.toastMessage(context, "无网络连接");
            if (mLoadingProcesser != null) {
                mLoadingProcesser.onFinish();
            }
            if (onTimeoutListener != null) {
                onTimeoutListener.onTimeOut();
            }
        } else {
            if (mLoadingProcesser != null && !isFirst) {
                mLoadingProcesser.onStart();
            }
            clickAble = false;
            // Only the first connected request shows the loading view in place of both the targets
            // and the empty view; later ones only call onStart on the processer.
            if (isFirst) {
                loadingView.setVisibility(View.VISIBLE);
                setTargetViewVisibility(View.GONE);
                voidView.setVisibility(View.GONE);
                isFirst = false;
            }
        }
    }

    @Override
    public void onVoidResult(DataViewRenderBehavior.ResponseType responseType) {
        // Only these two response types swap in the empty view; any other type leaves the screen
        // as it is.
        if (responseType == DataViewRenderBehavior.ResponseType.SUCCESS_BIND || responseType == DataViewRenderBehavior.ResponseType.FAILED_ERROR) {
            setTargetViewVisibility(View.GONE);
            voidView.setVisibility(View.VISIBLE);
            onEmpty();
            if (mLayout != null) {
                mLayout.setLoadMoreEnabled(loadMore);
                mLayout.setRefreshEnabled(refresh);
            }
        }
    }

    @Override
    public void onRender(Result result) {
        showTargetView(true);
    }

    /**
     * 用于渲染target之后
     *
     * @param show
     */
    public void showTargetView(boolean show) {
        setTargetViewVisibility(show ? View.VISIBLE : View.GONE);
        voidView.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTimeOut() {
        onNetworkError();
        clickAble = true;
        if (!SystemUtils.isNetworkConnected(context)) {
            ViewUtils.toastMessage(context, "无网络连接");
        }
        // Only the targets are hidden here; the empty view's visibility is left as it is.
        setTargetViewVisibility(View.GONE);
        if (onTimeoutListener != null) {
            onTimeoutListener.onTimeOut();
        }
    }

    private void setTargetViewVisibility(int visibility) {
        this.targetViewVisibility = visibility;
        for (View view : targetViews) {
            // Ids are checked again because setOutControlViews may have run after the list was
            // built.
            if (!isOutCtr(view.getId())) {
                view.setVisibility(visibility);
            }
        }
        // Hiding the targets gives the saved pull flags back to the layout; showing them leaves
        // the layout as it is.
        if (mLayout != null && visibility != View.VISIBLE) {
            mLayout.setLoadMoreEnabled(loadMore);
            mLayout.setRefreshEnabled(refresh);
        }
    }

    public void setOutControlViews(int... viewIds) {
        this.mOutCtrViewIds = viewIds;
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
    public void onFinish() {
        if (mLoadingProcesser != null) {
            mLoadingProcesser.onFinish();
        }
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void setLoadingProcesser(LoadingProcesser loadingProcesser) {
        setLoadingProcesser(loadingProcesser, false);
    }

    public void setLoadingProcesser(LoadingProcesser loadingProcesser, boolean alwaysPull) {
        mLoadingProcesser = loadingProcesser;
        // Stored so initLoadingProcesser skips the ListView scroll handling when pulling is always
        // allowed.
        this.alwaysPull = alwaysPull;
        if (mLoadingProcesser != null) {
            if (mLoadingProcesser instanceof RefreshLoadingProcesser) {
                mLayout = ((RefreshLoadingProcesser) mLoadingProcesser).getLayout();
                // These flags are the layout's configured state; the scroll listener and every
                // restore use them. Unless alwaysPull is set, pulling stays off until a restore or
                // a scroll turns it on.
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
        // Children are removed before the hook runs; the processer is finished before it is
        // recycled.
        removeAllViews();
        onRecycle();
        listView = null;
        voidView = null;
        loadingView = null;
        onTimeoutListener = null;
        if (mLoadingProcesser != null) {
            mLoadingProcesser.onFinish();
            mLoadingProcesser.recycle();
            mLoadingProcesser = null;
        }
        if (targetViews != null) {
            targetViews.clear();
            targetViews = null;
        }
        context = null;
    }

    @Override
    public void setOnTimeoutListener(OnTimeoutListener onTimeoutListener) {
        this.onTimeoutListener = onTimeoutListener;
    }

    @Override
    public OnTimeoutListener getOnTimeoutListener() {
        return onTimeoutListener;
    }

    private void initLoadingProcesser() {
        // With no layout there is no pull state to control, and alwaysPull leaves pulling fully
        // on, so listeners are attached only in the remaining case.
        if (mLayout != null && !alwaysPull) {
            /*
       暂时先把ListView形式列出
        */
            for (View view : targetViews) {
                if (view != null) {
                    if (!setMap.containsKey(view)) {
                        if (view instanceof ListView) {
                            ListView l = (ListView) view;
                            initListView(l);
                        }
                    }
                }
            }
        }
    }

    private void initRecyclerView(final RecyclerView recyclerView) {
        setMap.put(recyclerView, true);
        if (Build.VERSION.SDK_INT >= 23) {
            recyclerView.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (refresh) {
                        mLayout.setRefreshEnabled(recyclerView.canScrollVertically(1));
                    }
                    if (loadMore) {
                        mLayout.setLoadMoreEnabled(recyclerView.canScrollVertically(-1));
                    }
                }
            });
        } else {
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (refresh) {
                        mLayout.setRefreshEnabled(recyclerView.canScrollVertically(1));
                    }
                    if (loadMore) {
                        mLayout.setLoadMoreEnabled(recyclerView.canScrollVertically(-1));
                    }
                }
            });
        }
    }

    private void initListView(final ListView mListView) {
        setMap.put(mListView, true);
        // Replaces any scroll listener already set on the list, since a ListView holds only one.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Refresh is updated only while item 0 is visible: it is enabled when that item's
                // top edge equals the top padding. For example, with 8 px padding, a top of 8
                // enables it and a top of -20 disables it.
                if (firstVisibleItem == 0 && refresh) {
                    View firstView = mListView.getChildAt(0);
                    mLayout.setRefreshEnabled(firstView != null && firstView.getTop() == mListView.getPaddingTop());
                }
                // Load-more is checked only when the last item is visible; for example, with 30
                // items, first 25 and 5 visible gives 30. It is then enabled when the last child's
                // bottom equals the list height minus bottom padding. Whenever the last item is
                // off screen, load-more is turned off.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (loadMore) {
                        View lastView = mListView.getChildAt(mListView.getChildCount() - 1);
                        mLayout.setLoadMoreEnabled(lastView != null && lastView.getBottom() == mListView.getHeight() - mListView.getPaddingBottom());
                    }
                } else {
                    mLayout.setLoadMoreEnabled(false);
                }
            }
        });
    }

    /**
     * Called from this class's constructor, so subclass fields are not yet initialized when it
     * runs.
     */
    protected abstract void initVoidView(RelativeLayout voidView, AttributeSet attrs);

    protected abstract void onNetworkError();

    protected abstract void onEmpty();

    protected abstract void onRecycle();
}

// Stand-in for com.aspsine.swipetoloadlayout.SwipeToLoadLayout (com.aspsine:swipetoloadlayout, not served):
// a ViewGroup around its child swipe_target. Pulling down where the target cannot scroll up pulls
// out the child swipe_refresh_header and, past its height, refreshes; pulling up where the target
// cannot scroll down does the same with swipe_load_more_footer and loads more. The three ids are
// @+id in the app's R, so they are looked up by name.
package com.aspsine.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private static final int DEFAULT = 0;
    private static final int REFRESH_PULL = 1;
    private static final int REFRESHING = 2;
    private static final int LOAD_PULL = 3;
    private static final int LOADING = 4;
    private static final int RETURNING = 5;
    /**
     * The drag rate and animation length are fixed here, while the library can take a drag ratio
     * and its scroll durations from XML attributes or setters.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 200;

    private View headerView;
    private View targetView;
    private View footerView;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int status = DEFAULT;
    // The header or footer taking part in the current pull, refresh or load.
    private View activeView;
    // Positive: the header is pulled out by this many px; negative: the footer is.
    private int offset;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;
    private Runnable animationEnd;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs go only to the ViewGroup constructor: the library also reads its own attributes here
     * (swipe style, enabled flags, drag ratio, trigger and final drag offsets), which this stub
     * ignores, so a layout setting them gets the defaults.
     */
    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findChild("swipe_refresh_header");
        targetView = findChild("swipe_target");
        footerView = findChild("swipe_load_more_footer");
    }

    private View findChild(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        for (int i = 0; id != 0 && i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /** true starts a refresh as a pull would (listener called); false ends a running refresh. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            stopAnimation();
            if (status == DEFAULT && refreshEnabled && headerView != null) {
                activeView = headerView;
                if (trigger(headerView) != null) {
                    trigger(headerView).onPrepare();
                }
                refresh();
            }
        } else if (status == REFRESHING) {
            complete();
        }
    }

    /** true starts loading more as a pull would (listener called); false ends a running load. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            stopAnimation();
            if (status == DEFAULT && loadMoreEnabled && footerView != null) {
                activeView = footerView;
                if (trigger(footerView) != null) {
                    trigger(footerView).onPrepare();
                }
                loadMore();
            }
        } else if (status == LOADING) {
            complete();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (targetView != null) {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            targetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
        if (footerView != null) {
            measureChild(footerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The header sits just above the target and the footer just below it; a pull moves all
        // three by the same offset (translationY).
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (headerView != null) {
            headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        }
        if (targetView != null) {
            targetView.layout(left, top, left + targetView.getMeasuredWidth(), bottom);
        }
        if (footerView != null) {
            footerView.layout(left, bottom, left + footerView.getMeasuredWidth(), bottom + footerView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the event's first pointer is followed: the library tracks the active
                // pointer id across ACTION_POINTER_DOWN and ACTION_POINTER_UP, which fall to
                // default here.
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startDrag(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startDrag(ev.getY() - downY);
                }
                if (dragging) {
                    drag(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    drag(ev.getY() - downY);
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean startDrag(float dy) {
        if (status != DEFAULT) {
            return false;
        }
        if (dy > touchSlop && refreshEnabled && headerView != null && !canScroll(targetView, -1)) {
            status = REFRESH_PULL;
            activeView = headerView;
        } else if (dy < -touchSlop && loadMoreEnabled && footerView != null && !canScroll(targetView, 1)) {
            status = LOAD_PULL;
            activeView = footerView;
        } else {
            return false;
        }
        if (trigger(activeView) != null) {
            trigger(activeView).onPrepare();
        }
        return true;
    }

    private void drag(float dy) {
        // A pull has no upper bound here, and it triggers at the header's or footer's measured
        // height: the library can cap the pull with a final drag offset and move the trigger point
        // with a trigger offset.
        int y = (int) (dy * DRAG_RATE);
        setOffset(status == REFRESH_PULL ? Math.max(y, 0) : Math.min(y, 0), false, false);
    }

    private void release(boolean up) {
        if (up && status == REFRESH_PULL && offset >= headerView.getMeasuredHeight()) {
            if (trigger(headerView) != null) {
                trigger(headerView).onRelease();
            }
            refresh();
        } else if (up && status == LOAD_PULL && -offset >= footerView.getMeasuredHeight()) {
            if (trigger(footerView) != null) {
                trigger(footerView).onRelease();
            }
            loadMore();
        } else {
            status = RETURNING;
            animateTo(0, false, reset());
        }
    }

    private void refresh() {
        status = REFRESHING;
        animateTo(headerView.getMeasuredHeight(), false, null);
        if (headerView instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) headerView).onRefresh();
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void loadMore() {
        status = LOADING;
        animateTo(-footerView.getMeasuredHeight(), false, null);
        if (footerView instanceof SwipeLoadMoreTrigger) {
            ((SwipeLoadMoreTrigger) footerView).onLoadMore();
        }
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    private void complete() {
        status = RETURNING;
        if (trigger(activeView) != null) {
            trigger(activeView).onComplete();
        }
        animateTo(0, true, reset());
    }

    private Runnable reset() {
        return new Runnable() {
            @Override
            public void run() {
                status = DEFAULT;
                if (trigger(activeView) != null) {
                    trigger(activeView).onReset();
                }
            }
        };
    }

    private void setOffset(int y, boolean complete, boolean automatic) {
        offset = y;
        for (View view : new View[]{headerView, targetView, footerView}) {
            if (view != null) {
                view.setTranslationY(y);
            }
        }
        if (trigger(activeView) != null) {
            trigger(activeView).onMove(Math.abs(y), complete, automatic);
        }
    }

    private void animateTo(int to, final boolean complete, Runnable end) {
        stopAnimation();
        final ValueAnimator a = ValueAnimator.ofInt(offset, to).setDuration(ANIMATION_DURATION);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animator == a) {
                    setOffset((Integer) animation.getAnimatedValue(), complete, true);
                }
            }
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == a) {
                    stopAnimation();
                }
            }
        });
        animator = a;
        animationEnd = end;
        a.start();
    }

    /** Ends a running animation at once, running what was to follow it. */
    private void stopAnimation() {
        ValueAnimator a = animator;
        Runnable end = animationEnd;
        animator = null;
        animationEnd = null;
        if (a != null) {
            a.cancel();
        }
        if (end != null) {
            end.run();
        }
    }

    private static SwipeTrigger trigger(View view) {
        return view instanceof SwipeTrigger ? (SwipeTrigger) view : null;
    }

    /** The target is usually a wrapper, so any visible descendant that can scroll counts. */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        // The library asks only the swipe_target view itself whether it can scroll, so a target
        // whose scrolling child is nested deeper can behave differently there.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}

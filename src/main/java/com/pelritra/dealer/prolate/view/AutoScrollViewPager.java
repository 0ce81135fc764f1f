/*
 * A single self-reposting Runnable drives the paging. startAutoScroll removes any pending post
 * before scheduling it after mInterval, and each run posts itself again, so at most one chain of
 * posts exists. mAutoScroll is the shared flag that touch handling and re-attaching read to decide
 * whether to restart that chain, while stopAutoScroll and detaching remove the pending post.
 */
package com.pelritra.dealer.prolate.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pelritra.dealer.prolate.adapter.CycleImagePagerAdapter;

/**
 * ViewPager that moves to the next page every interval while auto scroll is on, going back to the
 * first page after the last. A touch pauses it until the finger lifts.
 */
public class AutoScrollViewPager extends ViewPager {

    private long mInterval = 3000;
    private boolean mAutoScroll;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With fewer than two pages nothing moves, but the task still posts itself again, so
            // paging starts once the adapter grows.
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int next = getCurrentItem() + 1;
                if (next >= count) {
                    // With 4 pages and page 3 showing, next is 4, so the pager jumps to page 0
                    // without animation instead of sliding back across every page.
                    setCurrentItem(0, false);
                } else {
                    setCurrentItem(next, true);
                }
            }
            postDelayed(this, mInterval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A cycling adapter starts in the middle of its cycle, on its first item.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof CycleImagePagerAdapter) {
            setCurrentItem(((CycleImagePagerAdapter) adapter).getStartPosition(), false);
        }
    }

    public void setInterval(long interval) {
        mInterval = interval;
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        // Removing the task first keeps a repeated call from starting a second chain that would
        // page twice per interval.
        removeCallbacks(mScrollTask);
        postDelayed(mScrollTask, mInterval);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        removeCallbacks(mScrollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mAutoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // A finger going down cancels the pending step so the page never changes under it;
                // lifting it restarts a full interval.
                removeCallbacks(mScrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(mScrollTask);
                postDelayed(mScrollTask, mInterval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending post is removed on detach; onAttachedToWindow restarts it if mAutoScroll is
        // still set.
        removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}

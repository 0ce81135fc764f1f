/*
 * mScrollY is the one position state. Drags set it through scrollToY, a fling hands it to the
 * Scroller, which computeScroll reads on each frame, and scrollToY derives mSelected by rounding,
 * firing selecting whenever a new item reaches the middle. When the Scroller finishes, settle
 * snaps to the selected item and reports endSelect. Item i is drawn centred at the view's middle
 * plus i item heights minus mScrollY.
 */
package com.pelritra.dealer.prolate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. The item in the middle row is the selected one; dragging or flinging moves
 * the list and it always settles on a whole item.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private List<String> mData = new ArrayList<>();
    private int mSelected;
    /** Scroll distance from the first item, in pixels. */
    private int mScrollY;
    private final int mItemHeight;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final float mTextSize;
    private final float mSelectedTextSize;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private OnSelectListener mOnSelectListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows are 40dp high, and five of them make the wanted height.
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        mSelectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
        mLinePaint.setStrokeWidth(Math.max(1, mItemHeight / 40));
        mScroller = new Scroller(context);
    }

    /**
     * Replaces the items and selects the first one without calling the listener.
     */
    public void setData(ArrayList<String> data) {
        mData = data == null ? new ArrayList<String>() : data;
        // Stopping a running fling keeps it from moving the new list away from item 0.
        mScroller.forceFinished(true);
        mSelected = 0;
        mScrollY = 0;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At a density of 2 a row is 80px, so five rows want 400px plus padding, unless the
        // parent's spec limits it.
        int height = resolveSize(mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        for (int i = 0; i < mData.size(); i++) {
            // With height 400, rows of 80 and mScrollY 160, item 2 is centred at 200 + 160 − 160 =
            // 200, the middle row.
            float itemCenter = centerY + i * mItemHeight - mScrollY;
            // Items more than one row outside the view are not drawn.
            if (itemCenter < -mItemHeight || itemCenter > getHeight() + mItemHeight) {
                continue;
            }
            boolean selected = i == mSelected;
            mTextPaint.setTextSize(selected ? mSelectedTextSize : mTextSize);
            mTextPaint.setColor(selected ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0x99, 0x99, 0x99));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
            // on itemCenter.
            canvas.drawText(mData.get(i), centerX, itemCenter - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // The parent is told not to intercept, so a scrolling container doesn't take over
                // a vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving down gives a positive delta, which lowers mScrollY and brings
                // earlier items into the middle.
                scrollToY(mScrollY - (int) (event.getY() - mLastY));
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                // The tracker is released and nulled; null also tells computeScroll that no finger
                // is down.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // Velocity is negated because content scrolls against the finger, and the fling is
                // bounded to 0 through maxScroll.
                mScroller.fling(0, mScrollY, 0, -velocity, 0, 0, 0, maxScroll());
                // The fling ends on a whole item.
                int target = Math.round(mScroller.getFinalY() / (float) mItemHeight) * mItemHeight;
                // With rows of 80 and a fling end of 250, round(3.125) = 3 gives 240, then clamped
                // to the valid range.
                mScroller.setFinalY(Math.max(0, Math.min(maxScroll(), target)));
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollToY(mScroller.getCurrY());
            // A finished fling settles exactly on the row and reports it; otherwise another frame
            // is requested.
            if (mScroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        } else if (mVelocityTracker == null && mScrollY != mSelected * mItemHeight) {
            // With no fling running and no finger down, a position left between rows is snapped
            // back to the selected item.
            settle();
        }
    }

    private void settle() {
        // mData.get needs a non-empty list; flings start only from touches, which are ignored when
        // the list is empty.
        scrollToY(mSelected * mItemHeight);
        if (mOnSelectListener != null) {
            mOnSelectListener.endSelect(mSelected, mData.get(mSelected));
        }
    }

    private int maxScroll() {
        // With 6 items and rows of 80, the limit is 400, which puts the last item in the middle
        // row.
        return Math.max(0, (mData.size() - 1) * mItemHeight);
    }

    private void scrollToY(int y) {
        mScrollY = Math.max(0, Math.min(maxScroll(), y));
        // Rounding picks the nearest row: 250 / 80 = 3.125 gives item 3, and 280 / 80 = 3.5 gives
        // item 4.
        int selected = Math.round(mScrollY / (float) mItemHeight);
        if (selected != mSelected) {
            mSelected = selected;
            if (mOnSelectListener != null) {
                mOnSelectListener.selecting(mSelected, mData.get(mSelected));
            }
        }
        invalidate();
    }

    public interface OnSelectListener {
        /**
         * The wheel came to rest on item id.
         */
        void endSelect(int id, String text);

        /**
         * Item id reached the middle row while the wheel is moving.
         */
        void selecting(int id, String text);
    }
}

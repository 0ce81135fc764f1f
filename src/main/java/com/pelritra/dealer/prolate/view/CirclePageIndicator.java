/*
 * Count and current item are read from the attached ViewPager on every measure and draw, not
 * cached; the page-change listener only asks for a redraw. setViewPager moves that listener from
 * the old pager to the new one, so a replaced pager no longer redraws this view. Dots have a 3dp
 * radius and, unless setSpacing changes it, a gap of one diameter.
 */
package com.pelritra.dealer.prolate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pelritra.dealer.prolate.adapter.CycleImagePagerAdapter;

/**
 * Row of dots under a ViewPager, one per item, with the current item's dot filled. A cycling
 * adapter counts its real items.
 */
public class CirclePageIndicator extends View {

    private ViewPager mViewPager;
    private float mRadius;
    private int mSpacing;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At a density of 2 the radius is 6px and the default spacing 12px.
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mSpacing = (int) (mRadius * 2);
        mFillPaint.setColor(Color.WHITE);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        // The ring stroke is a third of the radius, but never under 1px.
        mStrokePaint.setStrokeWidth(Math.max(1, mRadius / 3));
        mStrokePaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        // viewPager must not be null, since it is used here without a check.
        mViewPager.addOnPageChangeListener(mPageListener);
        // A new pager may have a different number of items, which changes the measured width.
        requestLayout();
        invalidate();
    }

    /**
     * Gap between two dots, in pixels.
     */
    public void setSpacing(int spacing) {
        mSpacing = spacing;
        requestLayout();
        invalidate();
    }

    private int getItemCount() {
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        if (adapter instanceof CycleImagePagerAdapter) {
            return ((CycleImagePagerAdapter) adapter).getRealCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getItemCount();
        // With 4 dots, radius 6 and spacing 12: 4 × 12 + 3 × 12 = 84, then padding and 2 more
        // pixels are added.
        int width = (int) (count * mRadius * 2 + Math.max(0, count - 1) * mSpacing) + getPaddingLeft() + getPaddingRight() + 2;
        int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom() + 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        // The modulo maps a cycling adapter's position to its real item, e.g. position 1001 with 4
        // real items fills dot 1; for a plain adapter the position is already below count and
        // stays unchanged.
        int current = mViewPager.getCurrentItem() % count;
        float step = mRadius * 2 + mSpacing;
        float total = count * mRadius * 2 + (count - 1) * mSpacing;
        // The row is centred in the full width, ignoring padding; with width 200 and total 84 the
        // first centre is 58 + 6 = 64.
        float cx = (getWidth() - total) / 2 + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(cx + i * step, cy, mRadius, i == current ? mFillPaint : mStrokePaint);
        }
    }
}

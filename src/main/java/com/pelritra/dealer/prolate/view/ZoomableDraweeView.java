package com.pelritra.dealer.prolate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * SimpleDraweeView that zooms with a pinch or a double tap and pans while zoomed. The content never
 * shrinks below its fitted size nor leaves gaps at the edges.
 */
public class ZoomableDraweeView extends SimpleDraweeView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OnRescaleListener mOnRescaleListener;

    public ZoomableDraweeView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (mOnRescaleListener != null) {
                    mOnRescaleListener.onScaleEnd(getScale());
                }
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() > 1f) {
                    mMatrix.reset();
                } else {
                    mMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                    fixTranslation();
                }
                invalidate();
                if (mOnRescaleListener != null) {
                    mOnRescaleListener.onScaleEnd(getScale());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() <= 1f) {
                    return false;
                }
                mMatrix.postTranslate(-distanceX, -distanceY);
                boolean atEdge = fixTranslation();
                // At a horizontal edge the parent (a pager) may take over the swipe.
                getParent().requestDisallowInterceptTouchEvent(!atEdge);
                if (mOnRescaleListener != null) {
                    mOnRescaleListener.onScroll(getScale());
                }
                return true;
            }
        });
    }

    public float getScale() {
        mMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * Keeps the zoomed content covering the view. Returns true when it rests on a horizontal edge.
     */
    private boolean fixTranslation() {
        mMatrix.getValues(mValues);
        float scale = mValues[Matrix.MSCALE_X];
        float minX = getWidth() - getWidth() * scale;
        float minY = getHeight() - getHeight() * scale;
        float x = Math.max(minX, Math.min(0, mValues[Matrix.MTRANS_X]));
        float y = Math.max(minY, Math.min(0, mValues[Matrix.MTRANS_Y]));
        mMatrix.postTranslate(x - mValues[Matrix.MTRANS_X], y - mValues[Matrix.MTRANS_Y]);
        invalidate();
        return x == 0 || x == minX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1 || getScale() > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        // Every gesture is followed to its end so pinches and double taps are seen.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    public void setOnRescaleListener(OnRescaleListener listener) {
        mOnRescaleListener = listener;
    }

    public interface OnRescaleListener {
        /**
         * The zoomed content was moved; scale is the current zoom factor.
         */
        void onScroll(float scale);

        /**
         * A pinch or double tap ended at the given zoom factor.
         */
        void onScaleEnd(float scale);
    }
}

package com.pelritra.dealer.prolate.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.echoleaf.frame.utils.StatusBarUtil;

/**
 * Blank view that takes the height of the status bar, for screens drawn beneath it. Its height is 0
 * until init is called.
 */
public class StatusBarView extends View {

    private int mHeight;

    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity) {
        init(StatusBarUtil.getStatusBarHeight(activity));
    }

    public void init(int height) {
        mHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mHeight);
    }
}

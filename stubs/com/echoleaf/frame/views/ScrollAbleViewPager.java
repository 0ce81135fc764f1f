// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager the app's layouts name.
 */
public class ScrollAbleViewPager extends ViewPager {

    public ScrollAbleViewPager(Context context) {
        super(context);
    }

    public ScrollAbleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

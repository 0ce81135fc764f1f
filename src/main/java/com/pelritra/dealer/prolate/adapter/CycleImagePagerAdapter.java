package com.pelritra.dealer.prolate.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Banner adapter of image pages that cycles: with more than one item the pager holds the items
 * many times over, so swiping past the last item shows the first again. Page positions map to
 * items by position modulo getRealCount().
 */
public abstract class CycleImagePagerAdapter<T> extends PagerAdapter {

    /**
     * How many times the items repeat. Kept small so page offsets stay within int range.
     */
    private static final int CYCLE_TIMES = 1000;

    private Context mContext;
    private List<T> mDatas;

    public CycleImagePagerAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * Fills a page's view with the item at the real position.
     */
    public abstract void updateView(SimpleDraweeView imageView, T data, int position);

    public int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getCount() {
        int count = getRealCount();
        return count > 1 ? count * CYCLE_TIMES : count;
    }

    /**
     * A page in the middle of the cycle that shows the first item, so the banner can be swiped
     * either way from the start.
     */
    public int getStartPosition() {
        int count = getRealCount();
        return count > 1 ? count * (CYCLE_TIMES / 2) : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = position % getRealCount();
        SimpleDraweeView view = new SimpleDraweeView(mContext);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateView(view, mDatas.get(realPosition), realPosition);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

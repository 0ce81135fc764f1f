/*
 * Builds pager pages on demand from a list of items. instantiateItem makes a drawee view, zoomable
 * or plain depending on the flag fixed in the constructor, adds it to the container and hands it
 * to the subclass's updateView. destroyItem removes it again, and each page's view is also its
 * key.
 */
package com.pelritra.dealer.prolate.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.prolate.view.ZoomableDraweeView;

import java.util.List;

/**
 * Pager adapter with one image page per item. With zoomable the pages are ZoomableDraweeViews.
 */
public abstract class ImagePagerAdapter<T> extends PagerAdapter {

    private Context mContext;
    private List<T> mDatas;
    private boolean mZoomable;

    public ImagePagerAdapter(Context context, List<T> datas, boolean zoomable) {
        mContext = context;
        mDatas = datas;
        mZoomable = zoomable;
    }

    /**
     * Fills a page's view with the item at position.
     */
    public abstract void updateView(SimpleDraweeView draweeView, T data, int position);

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // ZoomableDraweeView is used as a SimpleDraweeView, so updateView fills both kinds of page
        // the same way.
        SimpleDraweeView view = mZoomable ? new ZoomableDraweeView(mContext) : new SimpleDraweeView(mContext);
        // The view is added to the container before updateView runs, filling the page.
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateView(view, mDatas.get(position), position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}

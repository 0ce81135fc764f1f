// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of a RecyclerViewAdapter; renderView fills it for one item.
 */
public abstract class RecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    protected abstract void renderView(T data, int position);
}

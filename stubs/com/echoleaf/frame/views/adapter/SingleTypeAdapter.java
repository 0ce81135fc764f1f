// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over one item layout. getChildViewIds names the row's child views; during
 * update(position, item) textView(i) and view(i) return the i-th of them in the row being filled.
 */
public abstract class SingleTypeAdapter<T> extends BaseAdapter {
    private final LayoutInflater inflater;
    private final int layoutRes;
    private List<T> items = new ArrayList<>();
    private View[] currentViews;

    public SingleTypeAdapter(Context context, int layoutRes) {
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
    }

    protected abstract int[] getChildViewIds();

    protected abstract void update(int position, T item);

    /**
     * Shows a copy of items (null shows none).
     */
    public void setItems(List<? extends T> items) {
        this.items = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        View[] views = row == null ? null : (View[]) row.getTag();
        if (views == null) {
            row = inflater.inflate(layoutRes, parent, false);
            int[] ids = getChildViewIds();
            views = new View[ids.length];
            for (int i = 0; i < ids.length; i++) {
                views[i] = row.findViewById(ids[i]);
            }
            row.setTag(views);
        }
        currentViews = views;
        update(position, getItem(position));
        return row;
    }

    public View view(int index) {
        return currentViews[index];
    }

    public TextView textView(int index) {
        return (TextView) currentViews[index];
    }
}

// Stand-in for the echoleaf framework library (written from the app's call sites).
package com.echoleaf.frame.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.echoleaf.frame.recyle.Trash;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over one item layout. Rows report clicks on themselves and on the child
 * views named in setOnItemViewClickListener.
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder<T>> implements Trash {
    private final int layoutRes;
    private List<T> items = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;
    private OnItemViewClickListener<T> onItemViewClickListener;
    private int[] itemViewIds = new int[0];

    public RecyclerViewAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    protected abstract RecyclerViewHolder<T> createViewHolder(View view);

    @Override
    public RecyclerViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        final RecyclerViewHolder<T> holder = createViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position >= 0 && position < items.size()) {
                    onItemClickListener.onItemClick(v, items.get(position), position);
                }
            }
        });
        View.OnClickListener childListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemViewClickListener != null && position >= 0 && position < items.size()) {
                    onItemViewClickListener.onItemViewClick(v, items.get(position), position);
                }
            }
        };
        for (int id : itemViewIds) {
            View child = view.findViewById(id);
            if (child != null) {
                child.setOnClickListener(childListener);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder<T> holder, int position) {
        holder.renderView(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Shows a copy of items (null shows none).
     */
    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Reports clicks on the child views with the given ids. Rows made before this call keep the
     * ids they were made with.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener<T> onItemViewClickListener, int... viewIds) {
        this.onItemViewClickListener = onItemViewClickListener;
        this.itemViewIds = viewIds == null ? new int[0] : viewIds;
    }

    /**
     * Drops the items and listeners.
     */
    @Override
    public void recycle() {
        onItemClickListener = null;
        onItemViewClickListener = null;
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public interface OnItemViewClickListener<T> {
        void onItemViewClick(View view, T item, int position);
    }
}

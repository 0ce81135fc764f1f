/*
 * Links the annotated view fields and click handler of SourceActivity to the views in a layout.
 * The constructor fills the four view fields by id. It attaches debouncing listeners to the search
 * and right buttons, and both listeners call onViewClicked. It keeps those two button views so
 * unbind can detach the listeners. unbind nulls every field it set and may run only once.
 */
package com.pelritra.dealer.activity.carsrc;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;

public class SourceActivity_ViewBinding<T extends SourceActivity> implements Unbinder{

    protected T target;
    private View searchButtonView;
    private View rightButtonView;

    public SourceActivity_ViewBinding(final T target, Finder finder, Object source) {

        this.target = target;

        // These are required lookups: an id missing from the layout, or a view of the wrong type,
        // makes binding fail here instead of leaving a null field.
        target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
        target.emptyBehavior = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'emptyBehavior'", EmptyDataBehaviorView.class);
        target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'nestedScrollView'", NestedScrollView.class);
        target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);

        View view = finder.findRequiredView(source, R.id.search_button, "method 'onViewClicked'");
        searchButtonView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a double tap starts one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.right_button, "method 'onViewClicked'");
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of touching views it no
        // longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recylerView = null;
        target.emptyBehavior = null;
        target.nestedScrollView = null;
        target.swipeToLoadLayout = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
        this.target = null;
    }
}

/*
 * Fills the view fields of a WarrantyOrderActivity from its layout and attaches the add-order
 * button's click to the activity's onViewClicked. unbind sets the fields to null, removes that
 * click listener and releases the activity. The button reference is kept in this object because
 * unbind needs it after the activity fields are cleared. A second unbind throws, because target is
 * already null.
 */
package com.pelritra.dealer.activity.warranty;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

public class WarrantyOrderActivity_ViewBinding<T extends WarrantyOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener it set, since the activity has no field
     * for this button.
     */
    private View addOrderButton;

    /**
     * target is final so the anonymous click listener can capture it.
     */
    public WarrantyOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
        target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
        target.swipeTarget = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'swipeTarget'", EmptyDataBehaviorView.class);
        target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'nestedScrollView'", NestedScrollView.class);
        target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);

        // The string names the target method, which is used in the error thrown when the button is
        // missing.
        addOrderButton = finder.findRequiredView(source, R.id.add_order_button, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap does not call onViewClicked twice.
        addOrderButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind on a binding that was already cleared throws here, before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.header = null;
        target.recylerView = null;
        target.swipeTarget = null;
        target.nestedScrollView = null;
        target.swipeToLoadLayout = null;

        // Removing the listener breaks the path from the button to the activity through the
        // captured target.
        addOrderButton.setOnClickListener(null);
        addOrderButton = null;

        this.target = null;
    }
}

/*
 * Looks up the five required views of the WarrantyActivity layout and stores them in the
 * activity's fields, and unbind sets them to null. An unbind on a binding that was already cleared
 * throws.
 */
package com.pelritra.dealer.activity.warranty;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

public class WarrantyActivity_ViewBinding<T extends WarrantyActivity> implements Unbinder {
    protected T target;

    public WarrantyActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
        target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
        // swipeTarget is filled from the empty_behavior id, so its name does not match the view it
        // holds.
        target.swipeTarget = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'swipeTarget'", EmptyDataBehaviorView.class);
        // searchButton is looked up as a plain View with no type check, because only click
        // handling is used on it.
        target.searchButton = finder.findRequiredView(source, R.id.search_button, "field 'searchButton'");
        target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind, target is null, so this throws on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.header = null;
        target.recylerView = null;
        target.swipeTarget = null;
        target.searchButton = null;
        target.swipeToLoadLayout = null;

        // Dropping target keeps the binding from holding the activity after its views are
        // released.
        this.target = null;
    }
}

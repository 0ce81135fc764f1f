/*
 * Binds the header, the list and the empty-data view of a SelectWarrantyPriceActivity layout into
 * the activity's fields, and unbind sets those fields to null again. The constructor fills the
 * fields and unbind clears them, and unbind may run only once per binding.
 */
package com.pelritra.dealer.activity.warranty;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

public class SelectWarrantyPriceActivity_ViewBinding<T extends SelectWarrantyPriceActivity> implements Unbinder {
    protected T target;

    public SelectWarrantyPriceActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field name is used in that error.
        target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
        target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
        target.emptyBehaviorView = finder.findRequiredViewAsType(source, R.id.empty_behavior_view, "field 'emptyBehaviorView'", EmptyDataBehaviorView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.header = null;
        target.recylerView = null;
        target.emptyBehaviorView = null;

        this.target = null;
    }
}

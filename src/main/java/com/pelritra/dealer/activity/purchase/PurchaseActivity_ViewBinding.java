/*
 * Binds PurchaseActivity's five view fields from the source by resource id, and clears them on
 * unbind.
 */
package com.pelritra.dealer.activity.purchase;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

public class PurchaseActivity_ViewBinding<T extends PurchaseActivity> implements Unbinder {
  protected T target;

  public PurchaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a missing or differently typed view stops binding at that line
    // and the fields after it stay unset.
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
    // Field names and ids differ here: swipeTarget gets the empty_behavior view, and
    // nestedScrollView gets the swipe_target view.
    target.swipeTarget = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'swipeTarget'", EmptyDataBehaviorView.class);
    target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.recylerView = null;
    target.swipeTarget = null;
    target.nestedScrollView = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}

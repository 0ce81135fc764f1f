/*
 * Fills the five view fields of an UntreatedPurchaseActivity from its layout and clears them on
 * unbind. The swipe layout is looked up by R.id.swipeToLoadLayout.
 */
package com.pelritra.dealer.activity.index.untreated;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

public class UntreatedPurchaseActivity_ViewBinding<T extends UntreatedPurchaseActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and typed, so a missing view or a wrong class raises an error that
   * quotes the field name.
   */
  public UntreatedPurchaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
    target.swipeTarget = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'swipeTarget'", EmptyDataBehaviorView.class);
    target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.recylerView = null;
    target.swipeTarget = null;
    target.nestedScrollView = null;
    target.swipeToLoadLayout = null;

    // Clearing the reference lets the activity be collected and marks the binding as used up.
    this.target = null;
  }
}

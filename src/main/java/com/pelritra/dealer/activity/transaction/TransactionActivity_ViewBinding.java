/*
 * The constructor assigns the activity's five view fields by id from the source, and unbind sets
 * them back to null. The findRequired calls throw when a view is absent or has the wrong type, and
 * the error message names the field. unbind can succeed only once, because it clears target.
 */
package com.pelritra.dealer.activity.transaction;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

public class TransactionActivity_ViewBinding<T extends TransactionActivity> implements Unbinder {
  protected T target;

  public TransactionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
    target.swipeTarget = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'swipeTarget'", EmptyDataBehaviorView.class);
    // searchButton is a plain View, so it is looked up without a type check.
    target.searchButton = finder.findRequiredView(source, R.id.search_button, "field 'searchButton'");
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.recylerView = null;
    target.swipeTarget = null;
    target.searchButton = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}

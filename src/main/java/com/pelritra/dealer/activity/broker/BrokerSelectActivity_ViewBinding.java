/*
 * Finds BrokerSelectActivity's four views in the source and stores them in its fields, and fails
 * during construction if any id is missing or holds a view of the wrong type. No listeners are
 * attached here. unbind clears those fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.pelritra.dealer.activity.broker;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

public class BrokerSelectActivity_ViewBinding<T extends BrokerSelectActivity> implements Unbinder {
  protected T target;

  public BrokerSelectActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
    target.emptyBehavior = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'emptyBehavior'", EmptyDataBehaviorView.class);
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.recylerView = null;
    target.emptyBehavior = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}

/*
 * Binds OrdersActivity's views and its add-order click handler under ButterKnife's Unbinder
 * contract. The constructor looks up each required view in source and stores it on the target.
 * unbind reverses that. The binding keeps the target and the button so unbind can clear them, and
 * unbind can run only once.
 */
package com.pelritra.dealer.activity.orders;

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

public class OrdersActivity_ViewBinding<T extends OrdersActivity> implements Unbinder {
  protected T target;

  private View addOrderButton;

  public OrdersActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup finds the id in source and casts it to the given class. The quoted string names
    // the field in the error raised when the view is absent.
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
    target.swipeTarget = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'swipeTarget'", EmptyDataBehaviorView.class);
    target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = finder.findRequiredView(source, R.id.add_order_button, "method 'onViewClicked'");
    addOrderButton = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked is not fired several times
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.recylerView = null;
    target.swipeTarget = null;
    target.nestedScrollView = null;
    target.swipeToLoadLayout = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // holds the target activity.
    addOrderButton.setOnClickListener(null);
    addOrderButton = null;

    this.target = null;
  }
}

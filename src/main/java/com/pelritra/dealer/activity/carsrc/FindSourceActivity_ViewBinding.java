/*
 * Attaches FindSourceActivity's bound views to its fields and routes brand button clicks to
 * onViewClicked. The constructor looks up each view by id in the source and casts it, failing if
 * one is missing. unbind clears the fields and the click listener, and may run only once.
 */
package com.pelritra.dealer.activity.carsrc;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;

/**
 * Binds the brand filter and the swipe list. The filter calls onViewClicked.
 */
public class FindSourceActivity_ViewBinding<T extends FindSourceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View brandButtonView;

  public FindSourceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The brand button is both a field and a click target, so it is found once and then cast.
    view = finder.findRequiredView(source, R.id.brand_button, "field 'brandButton' and method 'onViewClicked'");
    target.brandButton = finder.castView(view, R.id.brand_button, "field 'brandButton'", TextView.class);
    brandButtonView = view;
    // The debouncing listener ignores a click that comes right after another debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'nestedScrollView'", NestedScrollView.class);
    target.emptyBehavior = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'emptyBehavior'", EmptyDataBehaviorView.class);
    target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.brandButton = null;
    target.swipeToLoadLayout = null;
    target.nestedScrollView = null;
    target.emptyBehavior = null;
    target.recylerView = null;

    // Detaching the listener drops its reference to the activity.
    brandButtonView.setOnClickListener(null);
    brandButtonView = null;

    this.target = null;
  }
}

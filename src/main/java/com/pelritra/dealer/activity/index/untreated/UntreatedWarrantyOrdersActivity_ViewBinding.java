/*
 * Fills the activity's view fields from source and wires the add-order button to onViewClicked,
 * then clears all of it in unbind. Each lookup is required: a missing id makes the finder throw,
 * and the description string names the field or method in the error. unbind can run only once,
 * because it clears target and a second call throws.
 */
package com.pelritra.dealer.activity.index.untreated;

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

public class UntreatedWarrantyOrdersActivity_ViewBinding<T extends UntreatedWarrantyOrdersActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View addOrderButton;

  public UntreatedWarrantyOrdersActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
    target.swipeTarget = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'swipeTarget'", EmptyDataBehaviorView.class);
    target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.add_order_button, "method 'onViewClicked'");
    addOrderButton = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the create screen
    // once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.recylerView = null;
    target.swipeTarget = null;
    target.nestedScrollView = null;
    target.swipeToLoadLayout = null;

    // Removing the listener stops the view from holding a reference to the activity through target
    // after unbinding.
    addOrderButton.setOnClickListener(null);
    addOrderButton = null;

    this.target = null;
  }
}

/*
 * Binds SearchSourceActivity's seven view fields from source via ButterKnife's Finder and routes
 * clear_button and cancel_button clicks to target.onViewClicked through debouncing listeners.
 * unbind, valid once after construction, nulls those fields, detaches both listeners and drops
 * target.
 */
package com.pelritra.dealer.activity.carsrc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.carsrc.behavior.EmptyCarsrcBehaviorView;
import com.pelritra.dealer.prolate.view.StatusBarView;
import com.pelritra.dealer.prolate.view.SupportEditText;

public class SearchSourceActivity_ViewBinding<T extends SearchSourceActivity> implements Unbinder {
  protected T target;

  /**
   * These two fields hold the clear and cancel views so unbind can detach their listeners;
   * cancel_button has no field on the target.
   */
  private View view2131689976;

  private View view2131689636;

  public SearchSourceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.statusBar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", StatusBarView.class);
    target.searchInput = finder.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", SupportEditText.class);
    target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
    target.emptyBehavior = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'emptyBehavior'", EmptyCarsrcBehaviorView.class);
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // whiteView and clearButton are typed as plain View on the target, so findRequiredView's
    // result is assigned without a cast.
    target.whiteView = finder.findRequiredView(source, R.id.white_view, "field 'whiteView'");
    view = finder.findRequiredView(source, R.id.clear_button, "field 'clearButton' and method 'onViewClicked'");
    target.clearButton = view;
    view2131689976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'onViewClicked'");
    view2131689636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBar = null;
    target.searchInput = null;
    target.recylerView = null;
    target.emptyBehavior = null;
    target.swipeToLoadLayout = null;
    target.whiteView = null;
    target.clearButton = null;

    // Detaching the listeners means a click after unbind cannot call onViewClicked on an activity
    // whose bound fields are already null.
    view2131689976.setOnClickListener(null);
    view2131689976 = null;
    view2131689636.setOnClickListener(null);
    view2131689636 = null;

    this.target = null;
  }
}

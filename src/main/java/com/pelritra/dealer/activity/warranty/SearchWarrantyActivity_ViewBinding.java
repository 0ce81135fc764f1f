/*
 * Fills the @BindView fields of SearchWarrantyActivity from the given source and routes clicks on
 * the clear and cancel buttons to onViewClicked. Each required lookup fails with an error naming
 * the field or method if its id is absent. unbind clears the fields and both click listeners, and
 * it can run only once.
 */
package com.pelritra.dealer.activity.warranty;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.StatusBarView;
import com.pelritra.dealer.prolate.view.SupportEditText;

public class SearchWarrantyActivity_ViewBinding<T extends SearchWarrantyActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clear button so that unbind can detach its listener.
   */
  private View view2131689976;

  /**
   * Holds the cancel button. The activity has no field for it, so this reference is the only one
   * that unbind can use.
   */
  private View view2131689636;

  public SearchWarrantyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.statusBar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", StatusBarView.class);
    target.searchInput = finder.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", SupportEditText.class);
    target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
    target.emptyBehavior = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'emptyBehavior'", EmptyDataBehaviorView.class);
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.whiteView = finder.findRequiredView(source, R.id.white_view, "field 'whiteView'");
    view = finder.findRequiredView(source, R.id.clear_button, "field 'clearButton' and method 'onViewClicked'");
    target.clearButton = view;
    view2131689976 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel button is looked up only to attach the click handler; its view is stored nowhere
    // on the target.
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
    // A second call throws, because the first call set target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBar = null;
    target.searchInput = null;
    target.recylerView = null;
    target.emptyBehavior = null;
    target.swipeToLoadLayout = null;
    target.whiteView = null;
    target.clearButton = null;

    // Detaching the listeners stops the views from calling into the released activity.
    view2131689976.setOnClickListener(null);
    view2131689976 = null;
    view2131689636.setOnClickListener(null);
    view2131689636 = null;

    this.target = null;
  }
}

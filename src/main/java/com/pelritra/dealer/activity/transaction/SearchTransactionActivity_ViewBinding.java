/*
 * Binds the activity's seven view fields from the source through Finder. It also wires the clear
 * and cancel buttons to onViewClicked through DebouncingOnClickListener. Both button views are
 * kept in fields so unbind can detach their listeners. unbind sets every field to null and throws
 * if it is called again.
 */
package com.pelritra.dealer.activity.transaction;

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

public class SearchTransactionActivity_ViewBinding<T extends SearchTransactionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the clear button's click listener.
   */
  private View view2131689976;

  /**
   * Kept so unbind can remove the cancel button's click listener; the activity has no field for
   * this button.
   */
  private View view2131689636;

  public SearchTransactionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.statusBar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", StatusBarView.class);
    target.searchInput = finder.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", SupportEditText.class);
    target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
    target.emptyBehavior = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'emptyBehavior'", EmptyDataBehaviorView.class);
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // whiteView is declared as a plain View, so findRequiredView is used without a type check.
    target.whiteView = finder.findRequiredView(source, R.id.white_view, "field 'whiteView'");
    // The clear button is both a bound field and a click target, so the error text names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.clear_button, "field 'clearButton' and method 'onViewClicked'");
    target.clearButton = view;
    view2131689976 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too quickly and
    // otherwise passes the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel button is found only so the click handler can be attached.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBar = null;
    target.searchInput = null;
    target.recylerView = null;
    target.emptyBehavior = null;
    target.swipeToLoadLayout = null;
    target.whiteView = null;
    target.clearButton = null;

    // The listeners are removed before the view references are dropped, so the buttons no longer
    // call into the unbound target.
    view2131689976.setOnClickListener(null);
    view2131689976 = null;
    view2131689636.setOnClickListener(null);
    view2131689636 = null;

    this.target = null;
  }
}

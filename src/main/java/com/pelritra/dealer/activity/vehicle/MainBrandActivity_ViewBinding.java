/*
 * Looks up the four views that MainBrandActivity's @BindView fields declare and assigns them to
 * the activity, then sets them back to null on unbind. Every lookup is required, so a layout
 * missing any of these ids fails at bind time instead of leaving a null field.
 */
package com.pelritra.dealer.activity.vehicle;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;

public class MainBrandActivity_ViewBinding<T extends MainBrandActivity> implements Unbinder {
  protected T target;

  public MainBrandActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
    target.emptyDataBehaviorView = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'emptyDataBehaviorView'", EmptyDataBehaviorView.class);
    target.selectedText = finder.findRequiredViewAsType(source, R.id.selected_text, "field 'selectedText'", TextView.class);
    target.submitButton = finder.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recylerView = null;
    target.emptyDataBehaviorView = null;
    target.selectedText = null;
    target.submitButton = null;

    this.target = null;
  }
}

/*
 * Fills the fragment's three view fields from the inflated root and clears them on unbind. The
 * constructor looks up each id with findRequiredViewAsType. The string passed with each lookup
 * names the field in the error raised when a view is missing or has the wrong type.
 */
package com.pelritra.dealer.activity.carsrc;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;

public class UserSourceFragment_ViewBinding<T extends UserSourceFragment> implements Unbinder {
  protected T target;

  public UserSourceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
    target.emptyBehavior = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'emptyBehavior'", EmptyDataBehaviorView.class);
    target.swipeToLoadLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works only once. Because target is nulled at the end, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recylerView = null;
    target.emptyBehavior = null;
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}

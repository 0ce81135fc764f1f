/*
 * Butter Knife binder that creates an IndexFragment_ViewBinding for the target fragment and view
 * source and returns it as the Unbinder.
 */
package com.pelritra.dealer.activity.index;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexFragment_ViewBinder implements ViewBinder<IndexFragment> {
  @Override
  public Unbinder bind(Finder finder, IndexFragment target, Object source) {
    return new IndexFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Supplies the binder that creates a PreviewsActivity_ViewBinding for a given activity, finder and
 * view source.
 */
package com.pelritra.dealer.activity.previews;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreviewsActivity_ViewBinder implements ViewBinder<PreviewsActivity> {
  @Override public Unbinder bind(Finder finder, PreviewsActivity target, Object source) {
    return new PreviewsActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife the binding object for UntreatedPreviewsActivity by delegating to its
 * ViewBinding class.
 */
package com.pelritra.dealer.activity.index.untreated;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UntreatedPreviewsActivity_ViewBinder implements ViewBinder<UntreatedPreviewsActivity> {
  @Override public Unbinder bind(Finder finder, UntreatedPreviewsActivity target, Object source) {
    return new UntreatedPreviewsActivity_ViewBinding<>(target, finder, source);
  }
}

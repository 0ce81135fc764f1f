/*
 * Hands UntreatedWarrantyOrdersActivity and source to a new
 * UntreatedWarrantyOrdersActivity_ViewBinding, which does the lookups and is returned as the
 * Unbinder.
 */
package com.pelritra.dealer.activity.index.untreated;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UntreatedWarrantyOrdersActivity_ViewBinder implements ViewBinder<UntreatedWarrantyOrdersActivity> {
  @Override public Unbinder bind(Finder finder, UntreatedWarrantyOrdersActivity target, Object source) {
    return new UntreatedWarrantyOrdersActivity_ViewBinding<>(target, finder, source);
  }
}

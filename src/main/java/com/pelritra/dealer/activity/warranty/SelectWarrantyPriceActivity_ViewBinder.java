/*
 * Hands the activity to SelectWarrantyPriceActivity_ViewBinding, which binds its header, list and
 * empty-state views and returns the Unbinder.
 */
package com.pelritra.dealer.activity.warranty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectWarrantyPriceActivity_ViewBinder implements ViewBinder<SelectWarrantyPriceActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SelectWarrantyPriceActivity target, Object source) {
    return new SelectWarrantyPriceActivity_ViewBinding<>(target, finder, source);
  }
}

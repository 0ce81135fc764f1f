/*
 * Binds the activity's views by creating a WarrantyOrderDetailActivity_ViewBinding from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.pelritra.dealer.activity.warranty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WarrantyOrderDetailActivity_ViewBinder implements ViewBinder<WarrantyOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, WarrantyOrderDetailActivity target, Object source) {
    return new WarrantyOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}

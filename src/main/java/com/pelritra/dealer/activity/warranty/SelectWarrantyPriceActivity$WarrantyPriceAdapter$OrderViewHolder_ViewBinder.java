/*
 * Binds an OrderViewHolder by creating the matching _ViewBinding, which fills the holder's three
 * TextViews and later clears them through unbind.
 */
package com.pelritra.dealer.activity.warranty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectWarrantyPriceActivity$WarrantyPriceAdapter$OrderViewHolder_ViewBinder implements ViewBinder<SelectWarrantyPriceActivity.WarrantyPriceAdapter.OrderViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final SelectWarrantyPriceActivity.WarrantyPriceAdapter.OrderViewHolder target,
      Object source) {
    return new SelectWarrantyPriceActivity$WarrantyPriceAdapter$OrderViewHolder_ViewBinding<>(target, finder, source);
  }
}

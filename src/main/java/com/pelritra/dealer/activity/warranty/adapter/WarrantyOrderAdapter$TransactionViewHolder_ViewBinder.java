/*
 * Gives ButterKnife a factory for WarrantyOrderAdapter's TransactionViewHolder: bind passes the
 * finder, holder and source to a new binding and returns it as the Unbinder.
 */
package com.pelritra.dealer.activity.warranty.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WarrantyOrderAdapter$TransactionViewHolder_ViewBinder implements ViewBinder<WarrantyOrderAdapter.TransactionViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WarrantyOrderAdapter.TransactionViewHolder target, Object source) {
    return new WarrantyOrderAdapter$TransactionViewHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a factory for WarrantyAdapter's TransactionViewHolder: bind passes the finder,
 * holder and source to a new binding, which does the lookups and is returned for a later unbind.
 */
package com.pelritra.dealer.activity.warranty.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WarrantyAdapter$TransactionViewHolder_ViewBinder implements ViewBinder<WarrantyAdapter.TransactionViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WarrantyAdapter.TransactionViewHolder target, Object source) {
    return new WarrantyAdapter$TransactionViewHolder_ViewBinding<>(target, finder, source);
  }
}

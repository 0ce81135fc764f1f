/*
 * Implements ButterKnife's ViewBinder for the row holder by returning a
 * TransactionAdapter$TransactionViewHolder_ViewBinding that fills the holder's text views.
 */
package com.pelritra.dealer.activity.transaction;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransactionAdapter$TransactionViewHolder_ViewBinder implements ViewBinder<TransactionAdapter.TransactionViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TransactionAdapter.TransactionViewHolder target, Object source) {
    return new TransactionAdapter$TransactionViewHolder_ViewBinding<>(target, finder, source);
  }
}

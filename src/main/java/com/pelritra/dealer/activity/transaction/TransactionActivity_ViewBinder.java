/*
 * Implements ButterKnife's ViewBinder for TransactionActivity by returning a new
 * TransactionActivity_ViewBinding, which performs the view lookups.
 */
package com.pelritra.dealer.activity.transaction;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransactionActivity_ViewBinder implements ViewBinder<TransactionActivity> {
  @Override
  public Unbinder bind(Finder finder, TransactionActivity target, Object source) {
    return new TransactionActivity_ViewBinding<>(target, finder, source);
  }
}

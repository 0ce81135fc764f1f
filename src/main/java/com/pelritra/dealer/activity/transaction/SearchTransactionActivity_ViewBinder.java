/*
 * Returns the ViewBinding for SearchTransactionActivity when ButterKnife asks to bind views for
 * that activity, passing on all three arguments.
 */
package com.pelritra.dealer.activity.transaction;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchTransactionActivity_ViewBinder implements ViewBinder<SearchTransactionActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchTransactionActivity target, Object source) {
    return new SearchTransactionActivity_ViewBinding<>(target, finder, source);
  }
}

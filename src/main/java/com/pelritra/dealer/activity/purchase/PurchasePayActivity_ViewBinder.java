/*
 * Returns the ViewBinding for PurchasePayActivity when ButterKnife asks to bind views for that
 * activity, passing on the target, finder and source.
 */
package com.pelritra.dealer.activity.purchase;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PurchasePayActivity_ViewBinder implements ViewBinder<PurchasePayActivity> {
  @Override
  public Unbinder bind(Finder finder, PurchasePayActivity target, Object source) {
    return new PurchasePayActivity_ViewBinding<>(target, finder, source);
  }
}

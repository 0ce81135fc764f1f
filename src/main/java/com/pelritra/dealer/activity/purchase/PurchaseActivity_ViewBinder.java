/*
 * Creates a new PurchaseActivity_ViewBinding on each bind call; the returned Unbinder is the
 * handle that later clears the bound fields.
 */
package com.pelritra.dealer.activity.purchase;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PurchaseActivity_ViewBinder implements ViewBinder<PurchaseActivity> {
  @Override
  public Unbinder bind(Finder finder, PurchaseActivity target, Object source) {
    return new PurchaseActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the view binding for PurchaseDetailAcitivity by passing the target, finder and source to
 * PurchaseDetailAcitivity_ViewBinding.
 */
package com.pelritra.dealer.activity.purchase;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PurchaseDetailAcitivity_ViewBinder implements ViewBinder<PurchaseDetailAcitivity> {
  @Override
  public Unbinder bind(Finder finder, PurchaseDetailAcitivity target, Object source) {
    return new PurchaseDetailAcitivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife the binding object for UntreatedPurchaseActivity by delegating to its
 * ViewBinding class.
 */
package com.pelritra.dealer.activity.index.untreated;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UntreatedPurchaseActivity_ViewBinder implements ViewBinder<UntreatedPurchaseActivity> {
  @Override public Unbinder bind(Finder finder, UntreatedPurchaseActivity target, Object source) {
    return new UntreatedPurchaseActivity_ViewBinding<>(target, finder, source);
  }
}

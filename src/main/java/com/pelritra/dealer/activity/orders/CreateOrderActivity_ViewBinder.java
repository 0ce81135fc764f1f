/*
 * Provides ButterKnife's binder for CreateOrderActivity: bind returns a new
 * CreateOrderActivity_ViewBinding for the target, finder and source as its Unbinder.
 */
package com.pelritra.dealer.activity.orders;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateOrderActivity_ViewBinder implements ViewBinder<CreateOrderActivity> {
  @Override public Unbinder bind(Finder finder, CreateOrderActivity target, Object source) {
    return new CreateOrderActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives Butter Knife the binder for OrdersActivity: bind returns a new OrdersActivity_ViewBinding
 * for target and source, which serves as its Unbinder.
 */
package com.pelritra.dealer.activity.orders;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OrdersActivity_ViewBinder implements ViewBinder<OrdersActivity> {
  @Override public Unbinder bind(Finder finder, OrdersActivity target, Object source) {
    return new OrdersActivity_ViewBinding<>(target, finder, source);
  }
}

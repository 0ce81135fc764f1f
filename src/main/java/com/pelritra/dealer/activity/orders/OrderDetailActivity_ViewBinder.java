/*
 * Gives Butter Knife the binder for OrderDetailActivity: bind returns a new
 * OrderDetailActivity_ViewBinding, which binds the views at once and serves as the Unbinder.
 */
package com.pelritra.dealer.activity.orders;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OrderDetailActivity_ViewBinder implements ViewBinder<OrderDetailActivity> {
  @Override public Unbinder bind(Finder finder, OrderDetailActivity target, Object source) {
    return new OrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}

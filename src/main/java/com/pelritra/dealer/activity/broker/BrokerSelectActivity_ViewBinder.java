/*
 * Connects BrokerSelectActivity to its view binding: bind creates a
 * BrokerSelectActivity_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.pelritra.dealer.activity.broker;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrokerSelectActivity_ViewBinder implements ViewBinder<BrokerSelectActivity> {
  @Override
  public Unbinder bind(Finder finder, BrokerSelectActivity target, Object source) {
    return new BrokerSelectActivity_ViewBinding<>(target, finder, source);
  }
}

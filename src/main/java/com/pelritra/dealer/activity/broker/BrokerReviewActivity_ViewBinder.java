/*
 * Connects BrokerReviewActivity to its view binding: bind creates a
 * BrokerReviewActivity_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.pelritra.dealer.activity.broker;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrokerReviewActivity_ViewBinder implements ViewBinder<BrokerReviewActivity> {
  @Override
  public Unbinder bind(Finder finder, BrokerReviewActivity target, Object source) {
    return new BrokerReviewActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a BrokerViewActivity; bind just creates a BrokerViewActivity_ViewBinding
 * for the given target, finder and source.
 */
package com.pelritra.dealer.activity.broker;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrokerViewActivity_ViewBinder implements ViewBinder<BrokerViewActivity> {
  @Override
  public Unbinder bind(Finder finder, BrokerViewActivity target, Object source) {
    return new BrokerViewActivity_ViewBinding<>(target, finder, source);
  }
}

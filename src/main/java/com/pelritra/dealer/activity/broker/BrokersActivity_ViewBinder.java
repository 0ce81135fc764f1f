/*
 * Creates the binding object that fills BrokersActivity's view fields and tab click handlers from
 * the given source.
 */
package com.pelritra.dealer.activity.broker;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrokersActivity_ViewBinder implements ViewBinder<BrokersActivity> {
  @Override public Unbinder bind(Finder finder, BrokersActivity target, Object source) {
    return new BrokersActivity_ViewBinding<>(target, finder, source);
  }
}

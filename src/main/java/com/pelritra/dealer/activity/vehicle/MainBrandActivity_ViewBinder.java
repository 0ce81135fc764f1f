/*
 * Binds a MainBrandActivity by creating a MainBrandActivity_ViewBinding for the given target and
 * source and returning it as the Unbinder.
 */
package com.pelritra.dealer.activity.vehicle;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainBrandActivity_ViewBinder implements ViewBinder<MainBrandActivity> {
  @Override public Unbinder bind(Finder finder, MainBrandActivity target, Object source) {
    return new MainBrandActivity_ViewBinding<>(target, finder, source);
  }
}

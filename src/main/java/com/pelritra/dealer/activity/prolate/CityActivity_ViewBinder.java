/*
 * Creates a CityActivity_ViewBinding for the target; that object fills the bound views and click
 * listeners and is returned as the Unbinder.
 */
package com.pelritra.dealer.activity.prolate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityActivity_ViewBinder implements ViewBinder<CityActivity> {
  @Override public Unbinder bind(Finder finder, CityActivity target, Object source) {
    return new CityActivity_ViewBinding<>(target, finder, source);
  }
}

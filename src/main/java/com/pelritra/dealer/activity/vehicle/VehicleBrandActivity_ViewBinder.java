/*
 * Binds a VehicleBrandActivity by creating a VehicleBrandActivity_ViewBinding for the given target
 * and source and returning it as the Unbinder.
 */
package com.pelritra.dealer.activity.vehicle;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VehicleBrandActivity_ViewBinder implements ViewBinder<VehicleBrandActivity> {
  @Override public Unbinder bind(Finder finder, VehicleBrandActivity target, Object source) {
    return new VehicleBrandActivity_ViewBinding<>(target, finder, source);
  }
}

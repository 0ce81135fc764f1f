/*
 * Binder entry point for VehicleModelActivity: each bind call constructs a
 * VehicleModelActivity_ViewBinding for the target and source and returns it.
 */
package com.pelritra.dealer.activity.vehicle;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VehicleModelActivity_ViewBinder implements ViewBinder<VehicleModelActivity> {
  @Override
  public Unbinder bind(Finder finder, VehicleModelActivity target, Object source) {
    return new VehicleModelActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binder entry point for VehicleDetailActivity: each bind call returns a new ViewBinding that
 * wires the target's views and can later clear them.
 */
package com.pelritra.dealer.activity.vehicle;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VehicleDetailActivity_ViewBinder implements ViewBinder<VehicleDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, VehicleDetailActivity target, Object source) {
    return new VehicleDetailActivity_ViewBinding<>(target, finder, source);
  }
}

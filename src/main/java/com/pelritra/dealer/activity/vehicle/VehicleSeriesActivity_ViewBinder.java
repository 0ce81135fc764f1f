/*
 * Lets ButterKnife bind a VehicleSeriesActivity: bind builds a VehicleSeriesActivity_ViewBinding,
 * which performs the lookups, and returns it as the Unbinder.
 */
package com.pelritra.dealer.activity.vehicle;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VehicleSeriesActivity_ViewBinder implements ViewBinder<VehicleSeriesActivity> {
  @Override
  public Unbinder bind(Finder finder, VehicleSeriesActivity target, Object source) {
    return new VehicleSeriesActivity_ViewBinding<>(target, finder, source);
  }
}

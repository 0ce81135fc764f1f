package com.pelritra.dealer.activity.carsrc;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Wires the activity's fields and click handlers to views found in source.
 */
public final class SellcarDetailActivity_ViewBinder implements ViewBinder<SellcarDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, SellcarDetailActivity target, Object source) {
    return new SellcarDetailActivity_ViewBinding<>(target, finder, source);
  }
}

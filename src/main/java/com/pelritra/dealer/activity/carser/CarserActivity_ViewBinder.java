/*
 * ButterKnife binder for CarserActivity. bind hands the target, finder and source to a new
 * CarserActivity_ViewBinding.
 */
package com.pelritra.dealer.activity.carser;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarserActivity_ViewBinder implements ViewBinder<CarserActivity> {
  @Override
  public Unbinder bind(Finder finder, CarserActivity target, Object source) {
    return new CarserActivity_ViewBinding(target, finder, source);
  }
}

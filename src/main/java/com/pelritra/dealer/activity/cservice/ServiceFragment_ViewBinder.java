/*
 * Butter Knife binder that creates a ServiceFragment_ViewBinding for the target fragment and view
 * source and returns it as the Unbinder.
 */
package com.pelritra.dealer.activity.cservice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceFragment_ViewBinder implements ViewBinder<ServiceFragment> {
  @Override
  public Unbinder bind(Finder finder, ServiceFragment target, Object source) {
    return new ServiceFragment_ViewBinding<>(target, finder, source);
  }
}

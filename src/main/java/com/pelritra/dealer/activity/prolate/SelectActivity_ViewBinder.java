/*
 * Creates a SelectActivity_ViewBinding for the target, which is returned as the Unbinder for the
 * activity's bound views.
 */
package com.pelritra.dealer.activity.prolate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectActivity_ViewBinder implements ViewBinder<SelectActivity> {
  @Override public Unbinder bind(Finder finder, SelectActivity target, Object source) {
    return new SelectActivity_ViewBinding<>(target, finder, source);
  }
}

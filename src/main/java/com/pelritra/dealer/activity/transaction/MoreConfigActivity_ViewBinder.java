/*
 * Returns the ViewBinding for MoreConfigActivity when ButterKnife asks to bind views for that
 * activity, passing on all three arguments.
 */
package com.pelritra.dealer.activity.transaction;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreConfigActivity_ViewBinder implements ViewBinder<MoreConfigActivity> {
  @Override
  public Unbinder bind(Finder finder, MoreConfigActivity target, Object source) {
    return new MoreConfigActivity_ViewBinding<>(target, finder, source);
  }
}

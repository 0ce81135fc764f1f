/*
 * Returns the ViewBinding for AboutUsActivity when ButterKnife asks to bind views for that
 * activity, passing on all three arguments.
 */
package com.pelritra.dealer.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
    return new AboutUsActivity_ViewBinding<>(target, finder, source);
  }
}

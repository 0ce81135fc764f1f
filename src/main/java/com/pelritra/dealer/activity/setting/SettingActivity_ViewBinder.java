/*
 * Returns the ViewBinding for SettingActivity when ButterKnife asks to bind views for that
 * activity, passing on all three arguments.
 */
package com.pelritra.dealer.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return new SettingActivity_ViewBinding<>(target, finder, source);
  }
}

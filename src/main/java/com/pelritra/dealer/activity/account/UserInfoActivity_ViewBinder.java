/*
 * Links ButterKnife's binding step to UserInfoActivity by returning a UserInfoActivity_ViewBinding
 * built from the given target, finder and source.
 */
package com.pelritra.dealer.activity.account;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoActivity_ViewBinder implements ViewBinder<UserInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, UserInfoActivity target, Object source) {
    return new UserInfoActivity_ViewBinding<>(target, finder, source);
  }
}

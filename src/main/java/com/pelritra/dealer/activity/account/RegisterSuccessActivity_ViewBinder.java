/*
 * Butter Knife entry point for RegisterSuccessActivity; bind only builds a
 * RegisterSuccessActivity_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.pelritra.dealer.activity.account;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RegisterSuccessActivity_ViewBinder implements ViewBinder<RegisterSuccessActivity> {
  @Override public Unbinder bind(Finder finder, RegisterSuccessActivity target, Object source) {
    return new RegisterSuccessActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife entry point for ResetPasswordActivity; bind only builds a
 * ResetPasswordActivity_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.pelritra.dealer.activity.account;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ResetPasswordActivity_ViewBinder implements ViewBinder<ResetPasswordActivity> {
  @Override public Unbinder bind(Finder finder, ResetPasswordActivity target, Object source) {
    return new ResetPasswordActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife binder that creates a ShareFinancialActivity_ViewBinding for the target activity
 * and view source and returns it as the Unbinder.
 */
package com.pelritra.dealer.activity.index;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareFinancialActivity_ViewBinder implements ViewBinder<ShareFinancialActivity> {
  @Override
  public Unbinder bind(Finder finder, ShareFinancialActivity target, Object source) {
    return new ShareFinancialActivity_ViewBinding<>(target, finder, source);
  }
}

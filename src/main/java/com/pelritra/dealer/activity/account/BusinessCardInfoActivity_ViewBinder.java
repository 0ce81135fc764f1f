/*
 * ButterKnife entry point for BusinessCardInfoActivity: bind passes the target, finder and source
 * to BusinessCardInfoActivity_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.pelritra.dealer.activity.account;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessCardInfoActivity_ViewBinder implements ViewBinder<BusinessCardInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, BusinessCardInfoActivity target, Object source) {
    return new BusinessCardInfoActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife entry point for BusinessCardActivity: bind hands the target and view source to
 * BusinessCardActivity_ViewBinding, whose constructor does the lookups and is returned as the
 * Unbinder.
 */
package com.pelritra.dealer.activity.account;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessCardActivity_ViewBinder implements ViewBinder<BusinessCardActivity> {
  @Override
  public Unbinder bind(Finder finder, BusinessCardActivity target, Object source) {
    return new BusinessCardActivity_ViewBinding<>(target, finder, source);
  }
}

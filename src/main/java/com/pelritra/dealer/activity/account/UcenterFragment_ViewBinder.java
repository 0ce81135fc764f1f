/*
 * Links ButterKnife's binding step to UcenterFragment by returning a UcenterFragment_ViewBinding
 * built from the given target, finder and source.
 */
package com.pelritra.dealer.activity.account;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UcenterFragment_ViewBinder implements ViewBinder<UcenterFragment> {
  @Override
  public Unbinder bind(Finder finder, UcenterFragment target, Object source) {
    return new UcenterFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hands ButterKnife a ContractActivity_ViewBinding for a ContractActivity; that object finds the
 * views when built and clears them on unbind.
 */
package com.pelritra.dealer.activity.contract;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContractActivity_ViewBinder implements ViewBinder<ContractActivity> {
  @Override
  public Unbinder bind(Finder finder, ContractActivity target, Object source) {
    return new ContractActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binds a ContractViewActivity by returning a new ContractViewActivity_ViewBinding, which owns
 * unbinding.
 */
package com.pelritra.dealer.activity.contract;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContractViewActivity_ViewBinder implements ViewBinder<ContractViewActivity> {
  @Override
  public Unbinder bind(Finder finder, ContractViewActivity target, Object source) {
    return new ContractViewActivity_ViewBinding<>(target, finder, source);
  }
}

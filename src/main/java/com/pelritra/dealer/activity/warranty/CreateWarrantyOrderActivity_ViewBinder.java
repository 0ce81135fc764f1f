/*
 * Lets ButterKnife bind a CreateWarrantyOrderActivity by building its ViewBinding, whose Unbinder
 * is returned for releasing the bindings later.
 */
package com.pelritra.dealer.activity.warranty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateWarrantyOrderActivity_ViewBinder implements ViewBinder<CreateWarrantyOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, CreateWarrantyOrderActivity target, Object source) {
    return new CreateWarrantyOrderActivity_ViewBinding<>(target, finder, source);
  }
}

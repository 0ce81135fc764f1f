/*
 * Lets ButterKnife bind EditSourceActivity by building an EditSourceActivity_ViewBinding from the
 * target, finder and source.
 */
package com.pelritra.dealer.activity.carsrc;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditSourceActivity_ViewBinder implements ViewBinder<EditSourceActivity> {
  @Override
  public Unbinder bind(Finder finder, EditSourceActivity target, Object source) {
    return new EditSourceActivity_ViewBinding<>(target, finder, source);
  }
}

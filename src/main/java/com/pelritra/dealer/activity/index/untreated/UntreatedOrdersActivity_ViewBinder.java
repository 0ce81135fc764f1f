/*
 * Gives Butter Knife a factory for this activity's bindings: bind creates the binding object,
 * which looks up the views and wires the click handler.
 */
package com.pelritra.dealer.activity.index.untreated;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UntreatedOrdersActivity_ViewBinder implements ViewBinder<UntreatedOrdersActivity> {
  @Override
  public Unbinder bind(Finder finder, UntreatedOrdersActivity target, Object source) {
    return new UntreatedOrdersActivity_ViewBinding<>(target, finder, source);
  }
}

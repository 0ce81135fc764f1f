/*
 * Creates a LogisticInfoActivity_ViewBinding for the given finder, activity and source, and
 * returns it as the Unbinder that later undoes the binding.
 */
package com.pelritra.dealer.activity.orders;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticInfoActivity_ViewBinder implements ViewBinder<LogisticInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, LogisticInfoActivity target, Object source) {
    return new LogisticInfoActivity_ViewBinding<LogisticInfoActivity>(target, finder, source);
  }
}

/*
 * Links SellcarViewHolder to its binding. bind passes the finder, the holder and the row view to
 * SellcarAdapter$SellcarViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.pelritra.dealer.activity.carsrc.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellcarAdapter$SellcarViewHolder_ViewBinder
    implements ViewBinder<SellcarAdapter.SellcarViewHolder> {
  @Override public Unbinder bind(Finder finder, SellcarAdapter.SellcarViewHolder target,
      Object source) {
    return new SellcarAdapter$SellcarViewHolder_ViewBinding<>(target, finder, source);
  }
}

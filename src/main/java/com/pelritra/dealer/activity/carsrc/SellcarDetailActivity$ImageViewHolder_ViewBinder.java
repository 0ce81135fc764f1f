/*
 * Gives ButterKnife a binder for SellcarDetailActivity.ImageViewHolder; each bind call returns a
 * new binding built from the holder, finder and source, which can later unbind it.
 */
package com.pelritra.dealer.activity.carsrc;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellcarDetailActivity$ImageViewHolder_ViewBinder implements ViewBinder<SellcarDetailActivity.ImageViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SellcarDetailActivity.ImageViewHolder target, Object source) {
    return new SellcarDetailActivity$ImageViewHolder_ViewBinding<>(target, finder, source);
  }
}

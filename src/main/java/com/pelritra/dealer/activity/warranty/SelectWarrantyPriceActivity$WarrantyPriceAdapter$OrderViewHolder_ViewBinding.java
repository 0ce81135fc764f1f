/*
 * Looks up the type, channel-price and recommended-price TextViews in one price row and stores
 * them on the holder. unbind nulls them, and a second unbind throws because target is already
 * cleared.
 */
package com.pelritra.dealer.activity.warranty;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;

public class SelectWarrantyPriceActivity$WarrantyPriceAdapter$OrderViewHolder_ViewBinding<T extends SelectWarrantyPriceActivity.WarrantyPriceAdapter.OrderViewHolder> implements Unbinder {
  protected T target;

  public SelectWarrantyPriceActivity$WarrantyPriceAdapter$OrderViewHolder_ViewBinding(T target,
      Finder finder, Object source) {
    this.target = target;

    target.typeText = finder.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.channelPrice = finder.findRequiredViewAsType(source, R.id.channel_price, "field 'channelPrice'", TextView.class);
    target.recommendPrice = finder.findRequiredViewAsType(source, R.id.recommend_price, "field 'recommendPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeText = null;
    target.channelPrice = null;
    target.recommendPrice = null;

    this.target = null;
  }
}

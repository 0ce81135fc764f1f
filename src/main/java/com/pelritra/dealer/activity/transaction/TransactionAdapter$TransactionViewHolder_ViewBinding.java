/*
 * Fills the row holder's four TextView fields by id from the row view and clears them in unbind.
 * Each lookup throws if the id is missing or the view is not a TextView.
 */
package com.pelritra.dealer.activity.transaction;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;

public class TransactionAdapter$TransactionViewHolder_ViewBinding<T extends TransactionAdapter.TransactionViewHolder> implements Unbinder {
  protected T target;

  public TransactionAdapter$TransactionViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.vehicleNumber = finder.findRequiredViewAsType(source, R.id.vehicle_number, "field 'vehicleNumber'", TextView.class);
    target.brandEtcText = finder.findRequiredViewAsType(source, R.id.brand_etc_text, "field 'brandEtcText'", TextView.class);
    target.battchPrice = finder.findRequiredViewAsType(source, R.id.battch_price, "field 'battchPrice'", TextView.class);
    target.platformPrice = finder.findRequiredViewAsType(source, R.id.platform_price, "field 'platformPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so any repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vehicleNumber = null;
    target.brandEtcText = null;
    target.battchPrice = null;
    target.platformPrice = null;

    this.target = null;
  }
}

/*
 * Fills the eighteen view fields of a SellcarViewHolder from one row view and clears them again on
 * unbind. SellcarViewHolder's constructor runs the binding through ButterKnife.bind, so every
 * field is set before renderView first runs.
 */
package com.pelritra.dealer.activity.carsrc.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;

public class SellcarAdapter$SellcarViewHolder_ViewBinding<T extends SellcarAdapter.SellcarViewHolder> implements Unbinder {
  protected T target;

  public SellcarAdapter$SellcarViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and checks the type. If the row layout lacks any of these ids, or
    // one has another view class, binding fails. The carimage field is looked up as a TextView,
    // not an image view.
    target.brandEtc = finder.findRequiredViewAsType(source, R.id.brand_etc, "field 'brandEtc'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.carversion = finder.findRequiredViewAsType(source, R.id.carversion, "field 'carversion'", TextView.class);
    target.carstate = finder.findRequiredViewAsType(source, R.id.carstate, "field 'carstate'", TextView.class);
    target.carimage = finder.findRequiredViewAsType(source, R.id.carimage, "field 'carimage'", TextView.class);
    target.labels = finder.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LinearLayout.class);
    target.color = finder.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.config = finder.findRequiredViewAsType(source, R.id.config, "field 'config'", TextView.class);
    target.seller = finder.findRequiredViewAsType(source, R.id.seller, "field 'seller'", TextView.class);
    target.sellerType = finder.findRequiredViewAsType(source, R.id.seller_type, "field 'sellerType'", TextView.class);
    target.updateTime = finder.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    target.sellerView = finder.findRequiredViewAsType(source, R.id.seller_view, "field 'sellerView'", LinearLayout.class);
    target.sellingInfo = finder.findRequiredViewAsType(source, R.id.selling_info, "field 'sellingInfo'", LinearLayout.class);
    target.continueButton = finder.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", TextView.class);
    target.unsellButton = finder.findRequiredViewAsType(source, R.id.unsell_button, "field 'unsellButton'", TextView.class);
    target.buttonView = finder.findRequiredViewAsType(source, R.id.button_view, "field 'buttonView'", LinearLayout.class);
    target.continueDays = finder.findRequiredViewAsType(source, R.id.continue_days, "field 'continueDays'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.brandEtc = null;
    target.price = null;
    target.carversion = null;
    target.carstate = null;
    target.carimage = null;
    target.labels = null;
    target.color = null;
    target.date = null;
    target.config = null;
    target.seller = null;
    target.sellerType = null;
    target.updateTime = null;
    target.sellerView = null;
    target.sellingInfo = null;
    target.continueButton = null;
    target.unsellButton = null;
    target.buttonView = null;
    target.continueDays = null;

    this.target = null;
  }
}

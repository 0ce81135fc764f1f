/*
 * Fills the ten view fields of a WarrantyOrderAdapter TransactionViewHolder from source when
 * constructed, and nulls them in unbind. Unlike the detail screen's binding it sets no click
 * listeners, so the success and pay buttons here only gain behaviour if something else attaches
 * it; the holder itself only toggles their visibility.
 */
package com.pelritra.dealer.activity.warranty.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;

public class WarrantyOrderAdapter$TransactionViewHolder_ViewBinding<T extends WarrantyOrderAdapter.TransactionViewHolder> implements Unbinder {
  protected T target;

  public WarrantyOrderAdapter$TransactionViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, naming the field in the message.
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.state = finder.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.typeText = finder.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.warrantyInfo = finder.findRequiredViewAsType(source, R.id.warranty_info, "field 'warrantyInfo'", LinearLayout.class);
    target.brandEtcText = finder.findRequiredViewAsType(source, R.id.brand_etc_text, "field 'brandEtcText'", TextView.class);
    target.retailPrice = finder.findRequiredViewAsType(source, R.id.retail_price, "field 'retailPrice'", TextView.class);
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.buyerName = finder.findRequiredViewAsType(source, R.id.buyer_name, "field 'buyerName'", TextView.class);
    target.successButton = finder.findRequiredViewAsType(source, R.id.success_button, "field 'successButton'", TextView.class);
    target.payButton = finder.findRequiredViewAsType(source, R.id.pay_button, "field 'payButton'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The second unbind call throws, since the first cleared this.target; after that the holder's
    // fields are all null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.state = null;
    target.typeText = null;
    target.warrantyInfo = null;
    target.brandEtcText = null;
    target.retailPrice = null;
    target.orderNumber = null;
    target.buyerName = null;
    target.successButton = null;
    target.payButton = null;

    this.target = null;
  }
}

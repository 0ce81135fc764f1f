/*
 * Fills the eight view fields of a WarrantyAdapter TransactionViewHolder from source in its
 * constructor and clears them in unbind. No listeners are set here; the adapter attaches its open
 * and close handlers itself at render time, so unbind has only fields to null.
 */
package com.pelritra.dealer.activity.warranty.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.warranty.WarrantyDetailView;

public class WarrantyAdapter$TransactionViewHolder_ViewBinding<T extends WarrantyAdapter.TransactionViewHolder> implements Unbinder {
  protected T target;

  public WarrantyAdapter$TransactionViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if source lacks the id, so the item layout must contain all eight views.
    target.numberText = finder.findRequiredViewAsType(source, R.id.number_text, "field 'numberText'", TextView.class);
    target.brandEtcText = finder.findRequiredViewAsType(source, R.id.brand_etc_text, "field 'brandEtcText'", TextView.class);
    target.openButton = finder.findRequiredViewAsType(source, R.id.open_button, "field 'openButton'", TextView.class);
    target.warrantyType1 = finder.findRequiredViewAsType(source, R.id.warranty_type1, "field 'warrantyType1'", WarrantyDetailView.class);
    target.warrantyType2 = finder.findRequiredViewAsType(source, R.id.warranty_type2, "field 'warrantyType2'", WarrantyDetailView.class);
    target.warrantyType3 = finder.findRequiredViewAsType(source, R.id.warranty_type3, "field 'warrantyType3'", WarrantyDetailView.class);
    target.closeButton = finder.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", TextView.class);
    // detail is the container the adapter shows or hides as the expandable price block.
    target.detail = finder.findRequiredViewAsType(source, R.id.detail, "field 'detail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.numberText = null;
    target.brandEtcText = null;
    target.openButton = null;
    target.warrantyType1 = null;
    target.warrantyType2 = null;
    target.warrantyType3 = null;
    target.closeButton = null;
    target.detail = null;

    this.target = null;
  }
}

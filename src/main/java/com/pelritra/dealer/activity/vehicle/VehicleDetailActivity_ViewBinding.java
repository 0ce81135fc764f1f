/*
 * Looks up each view that VehicleDetailActivity declares, assigns it to the matching field, and
 * attaches click listeners that forward to the activity's onClick; unbind undoes all of this.
 * Every lookup is a required one, so a layout missing any of these ids fails during construction
 * instead of leaving a null field. The two clickable views are kept so their listeners can be
 * detached later.
 */
package com.pelritra.dealer.activity.vehicle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

public class VehicleDetailActivity_ViewBinding<T extends VehicleDetailActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Views that carry click listeners, kept only so unbind can detach them.
   */
  private View moreConfigClickView;
  private View inquiryClickView;

  public VehicleDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.modelName = finder.findRequiredViewAsType(source, R.id.model_name, "field 'modelName'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.referencePrice = finder.findRequiredViewAsType(source, R.id.reference_price, "field 'referencePrice'", TextView.class);
    target.color = finder.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    target.mContainer = finder.findRequiredViewAsType(source, R.id.image_container, "field 'mContainer'", LinearLayout.class);
    // more_config_view is both a field and a click source, so it is found once, cast for the
    // field, and reused for the listener.
    View view = finder.findRequiredView(source, R.id.more_config_view, "field 'moreConfigView' and method 'onClick'");
    target.moreConfigView = finder.castView(view, R.id.more_config_view, "field 'moreConfigView'", TextView.class);
    moreConfigClickView = view;
    // The debouncing listeners pass each click to the same onClick, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.brandEtcText = finder.findRequiredViewAsType(source, R.id.brand_etc_text, "field 'brandEtcText'", TextView.class);
    target.dealerPrice = finder.findRequiredViewAsType(source, R.id.dealer_price, "field 'dealerPrice'", TextView.class);
    target.depositPrice = finder.findRequiredViewAsType(source, R.id.deposit_price, "field 'depositPrice'", TextView.class);
    target.emptyDataBehaviorView = finder.findRequiredViewAsType(source, R.id.empty_behavior, "field 'emptyDataBehaviorView'", EmptyDataBehaviorView.class);
    // inquiry_button has no field; it is looked up only so the click listener can be attached.
    view = finder.findRequiredView(source, R.id.inquiry_button, "method 'onClick'");
    inquiryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.modelName = null;
    target.price = null;
    target.referencePrice = null;
    target.color = null;
    target.mContainer = null;
    target.moreConfigView = null;
    target.brandEtcText = null;
    target.dealerPrice = null;
    target.depositPrice = null;
    target.emptyDataBehaviorView = null;

    // Detaching the listeners removes the views' references to the target captured inside them.
    moreConfigClickView.setOnClickListener(null);
    moreConfigClickView = null;
    inquiryClickView.setOnClickListener(null);
    inquiryClickView = null;

    this.target = null;
  }
}

/*
 * Wires the annotated view fields and the click handler of PurchaseDetailAcitivity to the views
 * found in source. The constructor looks up each required view through the Finder and casts it
 * where the field is typed. It attaches a DebouncingOnClickListener that forwards taps to
 * onViewClicked on four views, and keeps those views in private fields. unbind clears the fields
 * and listeners, and it can run only once per binding.
 */
package com.pelritra.dealer.activity.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

public class PurchaseDetailAcitivity_ViewBinding<T extends PurchaseDetailAcitivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * The four click-registered views are kept only so unbind can detach their listeners.
   */
  private View view2131689903;

  private View view2131689961;

  private View view2131689912;

  private View view2131689962;

  public PurchaseDetailAcitivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required view that is missing makes these lookups throw, so the layout must contain every
    // id used here.
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    // brand_etc_text is both a field and a click source, so it is cast after lookup and also given
    // a listener.
    view = finder.findRequiredView(source, R.id.brand_etc_text, "field 'brandEtcText' and method 'onViewClicked'");
    target.brandEtcText = finder.castView(view, R.id.brand_etc_text, "field 'brandEtcText'", TextView.class);
    view2131689903 = view;
    // The debouncing listener ignores a tap that arrives right after another handled tap, so a
    // fast double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateText = finder.findRequiredViewAsType(source, R.id.state_text, "field 'stateText'", TextView.class);
    target.orderNumberText = finder.findRequiredViewAsType(source, R.id.order_number_text, "field 'orderNumberText'", TextView.class);
    target.orderTimeText = finder.findRequiredViewAsType(source, R.id.order_time_text, "field 'orderTimeText'", TextView.class);
    target.priceText = finder.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.recylerView = finder.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
    target.payInfo = finder.findRequiredViewAsType(source, R.id.pay_info, "field 'payInfo'", LinearLayout.class);
    target.emptyDataBehaviorView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'emptyDataBehaviorView'", EmptyDataBehaviorView.class);
    // buyer_info and logistics_info are plain View fields, so they need no cast.
    target.buyerInfo = finder.findRequiredView(source, R.id.buyer_info, "field 'buyerInfo'");
    target.bold1 = finder.findRequiredViewAsType(source, R.id.bold_1, "field 'bold1'", TextView.class);
    target.buyerName = finder.findRequiredViewAsType(source, R.id.buyer_name, "field 'buyerName'", TextView.class);
    view = finder.findRequiredView(source, R.id.logistics_info, "field 'logisticsInfo' and method 'onViewClicked'");
    target.logisticsInfo = view;
    view2131689962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // info_button and contract_button have no field; they are looked up only to attach click
    // handlers.
    view = finder.findRequiredView(source, R.id.info_button, "method 'onViewClicked'");
    view2131689961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_button, "method 'onViewClicked'");
    view2131689912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.brandEtcText = null;
    target.stateText = null;
    target.orderNumberText = null;
    target.orderTimeText = null;
    target.priceText = null;
    target.recylerView = null;
    target.payInfo = null;
    target.emptyDataBehaviorView = null;
    target.buyerInfo = null;
    target.bold1 = null;
    target.buyerName = null;
    target.logisticsInfo = null;

    // Removing the listeners drops their references to the activity, which each listener captured
    // as target.
    view2131689903.setOnClickListener(null);
    view2131689903 = null;
    view2131689961.setOnClickListener(null);
    view2131689961 = null;
    view2131689912.setOnClickListener(null);
    view2131689912 = null;
    view2131689962.setOnClickListener(null);
    view2131689962 = null;

    this.target = null;
  }
}

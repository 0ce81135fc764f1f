/*
 * Binds the views of the warranty order detail screen to fields of a WarrantyOrderDetailActivity,
 * using ButterKnife's Finder. It also wires seven of those views to the activity's single
 * onViewClicked handler. The constructor does every lookup up front against source, so the
 * target's fields are usable as soon as it returns. Each clickable view is also kept in a field of
 * this object, because unbind needs it later to detach the listener. The constructor runs first
 * and unbind at most once; after unbind the target's view fields are null and this object is
 * spent.
 */
package com.pelritra.dealer.activity.warranty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

public class WarrantyOrderDetailActivity_ViewBinding<T extends WarrantyOrderDetailActivity> implements Unbinder {
  /**
   * The bound activity. Unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * This field and the six below each hold one view that received a click listener, kept only so
   * unbind can remove that listener; this one is the phone number view.
   */
  private View view2131689933;

  private View view2131689763;

  private View view2131689636;

  private View view2131689680;

  private View view2131690258;

  private View view2131689927;

  private View view2131689669;

  /**
   * target is final because every anonymous listener below captures it. Each required lookup
   * throws if source has no view with the id, and the description string names the field in that
   * error.
   */
  public WarrantyOrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.state = finder.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.typeName = finder.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.brandEtc = finder.findRequiredViewAsType(source, R.id.brand_etc, "field 'brandEtc'", TextView.class);
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.buyerName = finder.findRequiredViewAsType(source, R.id.buyer_name, "field 'buyerName'", TextView.class);
    // For clickable views the plain View is fetched once and then cast, so the same object becomes
    // the typed field, the stored listener view and the click source.
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber' and method 'onViewClicked'");
    target.phoneNumber = finder.castView(view, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    view2131689933 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked and pass the clicked view, so the
        // activity has to tell the buttons apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.retail_price, "field 'retailPrice' and method 'onViewClicked'");
    target.retailPrice = finder.castView(view, R.id.retail_price, "field 'retailPrice'", TextView.class);
    view2131689763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.retailPriceInfo = finder.findRequiredViewAsType(source, R.id.retail_price_info, "field 'retailPriceInfo'", LinearLayout.class);
    target.bold1 = finder.findRequiredViewAsType(source, R.id.bold_1, "field 'bold1'", TextView.class);
    target.channelPrice = finder.findRequiredViewAsType(source, R.id.channel_price, "field 'channelPrice'", TextView.class);
    // Looked up as a plain View with no type check, unlike its neighbours.
    target.channelPriceInfo = finder.findRequiredView(source, R.id.channel_price_info, "field 'channelPriceInfo'");
    target.payPrice = finder.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.payType = finder.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.payNumber = finder.findRequiredViewAsType(source, R.id.pay_number, "field 'payNumber'", TextView.class);
    target.payTime = finder.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.payedInfo = finder.findRequiredViewAsType(source, R.id.payed_info, "field 'payedInfo'", LinearLayout.class);
    target.payInfo = finder.findRequiredViewAsType(source, R.id.pay_info, "field 'payInfo'", LinearLayout.class);
    target.bold2 = finder.findRequiredViewAsType(source, R.id.bold_2, "field 'bold2'", TextView.class);
    target.remark = finder.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onViewClicked'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    view2131689636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'", TextView.class);
    view2131689680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.success_button, "field 'successButton' and method 'onViewClicked'");
    target.successButton = finder.castView(view, R.id.success_button, "field 'successButton'", TextView.class);
    view2131690258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_button, "field 'payButton' and method 'onViewClicked'");
    target.payButton = finder.castView(view, R.id.pay_button, "field 'payButton'", TextView.class);
    view2131689927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionBar = finder.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", LinearLayout.class);
    // The field is filled from the swipe_target id, not an id matching its name, so renaming that
    // layout id breaks this binding.
    target.emptyDataBehaviorView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'emptyDataBehaviorView'", EmptyDataBehaviorView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    // Like channelPriceInfo, taken as a plain View without a type check.
    target.iconView = finder.findRequiredView(source, R.id.icon_view, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.select_button, "field 'selectButton' and method 'onViewClicked'");
    target.selectButton = finder.castView(view, R.id.select_button, "field 'selectButton'", TextView.class);
    view2131689669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field once into a local so the null check and the clearing below use the same
    // reference.
    T target = this.target;
    // A second unbind call lands here and throws, since the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.state = null;
    target.typeName = null;
    target.brandEtc = null;
    target.orderNumber = null;
    target.buyerName = null;
    target.phoneNumber = null;
    target.retailPrice = null;
    target.retailPriceInfo = null;
    target.bold1 = null;
    target.channelPrice = null;
    target.channelPriceInfo = null;
    target.payPrice = null;
    target.payType = null;
    target.payNumber = null;
    target.payTime = null;
    target.payedInfo = null;
    target.payInfo = null;
    target.bold2 = null;
    target.remark = null;
    target.cancelButton = null;
    target.submitButton = null;
    target.successButton = null;
    target.payButton = null;
    target.actionBar = null;
    target.emptyDataBehaviorView = null;
    target.header = null;
    target.iconView = null;
    target.selectButton = null;

    // Removing each listener drops the reference each view holds to the activity through the
    // captured target; the field is then nulled so the view itself is released.
    view2131689933.setOnClickListener(null);
    view2131689933 = null;
    view2131689763.setOnClickListener(null);
    view2131689763 = null;
    view2131689636.setOnClickListener(null);
    view2131689636 = null;
    view2131689680.setOnClickListener(null);
    view2131689680 = null;
    view2131690258.setOnClickListener(null);
    view2131690258 = null;
    view2131689927.setOnClickListener(null);
    view2131689927 = null;
    view2131689669.setOnClickListener(null);
    view2131689669 = null;

    this.target = null;
  }
}

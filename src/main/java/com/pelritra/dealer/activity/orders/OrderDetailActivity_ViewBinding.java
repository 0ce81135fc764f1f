/*
 * Binds the order detail screen's views into OrderDetailActivity's fields and wires its clickable
 * views, then undoes both on unbind. The constructor does every lookup at once against source
 * through the Finder, so each listed id must exist in the layout or the lookup fails with the
 * quoted description. Each clickable view is also kept in a private field, because unbind must
 * detach its listener after the target's fields are nulled. All ten click listeners forward to the
 * single target.onViewClicked(View), which tells the views apart by id. The target reference is
 * the shared state: it is set first in the constructor and cleared last in unbind.
 */
package com.pelritra.dealer.activity.orders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

// Generated code from Butter Knife. Do not modify!
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Views that get click listeners, held only so unbind can detach them; contractButtonView and
   * updateBrokerageAmountButtonView have no matching target field.
   */
  private View buyerPhoneNumberView;

  private View saPhoneView;

  private View viewLogisticsButtonView;

  private View updateAmountButtonView;

  private View cancelButtonView;

  private View payButtonView;

  private View returnButtonView;

  private View finishButtonView;

  private View contractButtonView;

  private View updateBrokerageAmountButtonView;

  /**
   * Lookups run in sequence, so if one id is missing the exception stops the constructor, leaving
   * earlier fields assigned and later ones untouched.
   */
  public OrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view, so that the same instance is cast, stored and given a
    // listener.
    View view;
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.brandEtcText = finder.findRequiredViewAsType(source, R.id.brand_etc_text, "field 'brandEtcText'", TextView.class);
    target.stateText = finder.findRequiredViewAsType(source, R.id.state_text, "field 'stateText'", TextView.class);
    target.orderNumberText = finder.findRequiredViewAsType(source, R.id.order_number_text, "field 'orderNumberText'", TextView.class);
    target.orderTimeText = finder.findRequiredViewAsType(source, R.id.order_time_text, "field 'orderTimeText'", TextView.class);
    target.priceText = finder.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.buyerName = finder.findRequiredViewAsType(source, R.id.buyer_name, "field 'buyerName'", TextView.class);
    // The view is looked up untyped first, so the listener goes on the same view that castView
    // turns into the TextView field. The description names both field and method for the error
    // message.
    view = finder.findRequiredView(source, R.id.buyer_phone_number, "field 'buyerPhoneNumber' and method 'onViewClicked'");
    target.buyerPhoneNumber = finder.castView(view, R.id.buyer_phone_number, "field 'buyerPhoneNumber'", TextView.class);
    buyerPhoneNumberView = view;
    // DebouncingOnClickListener drops a repeat click that comes before it re-enables itself, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked chooses its action from p0's id.
        target.onViewClicked(p0);
      }
    });
    target.takeWay = finder.findRequiredViewAsType(source, R.id.take_way, "field 'takeWay'", TextView.class);
    target.takeCity = finder.findRequiredViewAsType(source, R.id.take_city, "field 'takeCity'", TextView.class);
    target.vehicleNumber = finder.findRequiredViewAsType(source, R.id.vehicle_number, "field 'vehicleNumber'", TextView.class);
    target.takeView = finder.findRequiredViewAsType(source, R.id.take_view, "field 'takeView'", LinearLayout.class);
    target.freightFee = finder.findRequiredViewAsType(source, R.id.freight_fee, "field 'freightFee'", TextView.class);
    target.orderAmount = finder.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
    target.accountCertificate = finder.findRequiredViewAsType(source, R.id.account_certificate, "field 'accountCertificate'", SimpleDraweeView.class);
    target.payView = finder.findRequiredViewAsType(source, R.id.pay_view, "field 'payView'", LinearLayout.class);
    target.returnTime = finder.findRequiredViewAsType(source, R.id.return_time, "field 'returnTime'", TextView.class);
    target.returnRemark = finder.findRequiredViewAsType(source, R.id.return_remark, "field 'returnRemark'", TextView.class);
    view = finder.findRequiredView(source, R.id.update_amount_button, "field 'updateAmountButton' and method 'onViewClicked'");
    // The field is a plain View, so no cast is made and any view type with this id is accepted.
    target.updateAmountButton = view;
    updateAmountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_logistics_button, "field 'viewLogisticsButton' and method 'onViewClicked'");
    target.viewLogisticsButton = view;
    viewLogisticsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EmptyDataBehaviorView is found under the swipe_target id.
    target.emptyDataBehaviorView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'emptyDataBehaviorView'", EmptyDataBehaviorView.class);
    // No type is given, so returnView is bound as a plain View.
    target.returnView = finder.findRequiredView(source, R.id.return_view, "field 'returnView'");
    target.remark = finder.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onViewClicked'");
    target.cancelButton = view;
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_button, "field 'payButton' and method 'onViewClicked'");
    target.payButton = view;
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.return_button, "field 'returnButton' and method 'onViewClicked'");
    target.returnButton = view;
    returnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_button, "field 'finishButton' and method 'onViewClicked'");
    target.finishButton = view;
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceReceiptNo = finder.findRequiredViewAsType(source, R.id.balance_receipt_no, "field 'balanceReceiptNo'", TextView.class);
    target.saName = finder.findRequiredViewAsType(source, R.id.sa_name, "field 'saName'", TextView.class);
    view = finder.findRequiredView(source, R.id.sa_phone, "field 'saPhone' and method 'onViewClicked'");
    target.saPhone = finder.castView(view, R.id.sa_phone, "field 'saPhone'", TextView.class);
    saPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brokerageAmount = finder.findRequiredViewAsType(source, R.id.brokerage_amount, "field 'brokerageAmount'", TextView.class);
    target.saInfo = finder.findRequiredViewAsType(source, R.id.sa_info, "field 'saInfo'", LinearLayout.class);
    target.bold1 = finder.findRequiredViewAsType(source, R.id.bold_1, "field 'bold1'", TextView.class);
    target.bold2 = finder.findRequiredViewAsType(source, R.id.bold_2, "field 'bold2'", TextView.class);
    target.bold3 = finder.findRequiredViewAsType(source, R.id.bold_3, "field 'bold3'", TextView.class);
    target.bold4 = finder.findRequiredViewAsType(source, R.id.bold_4, "field 'bold4'", TextView.class);
    target.bold5 = finder.findRequiredViewAsType(source, R.id.bold_5, "field 'bold5'", TextView.class);
    target.bold6 = finder.findRequiredViewAsType(source, R.id.bold_6, "field 'bold6'", TextView.class);
    target.italic1 = finder.findRequiredViewAsType(source, R.id.italic_1, "field 'italic1'", TextView.class);
    // Only a click handler is bound here: the description names just the method, and the view is
    // kept only in contractButtonView.
    view = finder.findRequiredView(source, R.id.contract_button, "method 'onViewClicked'");
    contractButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the contract button, this view gets a listener but no target field.
    view = finder.findRequiredView(source, R.id.update_brokerage_amount_button, "method 'onViewClicked'");
    updateBrokerageAmountButtonView = view;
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
    // A second call finds target null and throws, because every step below assumes the views are
    // still bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's view references; code that reads them afterward gets
    // null.
    target.header = null;
    target.brandEtcText = null;
    target.stateText = null;
    target.orderNumberText = null;
    target.orderTimeText = null;
    target.priceText = null;
    target.buyerName = null;
    target.buyerPhoneNumber = null;
    target.takeWay = null;
    target.takeCity = null;
    target.vehicleNumber = null;
    target.takeView = null;
    target.freightFee = null;
    target.orderAmount = null;
    target.accountCertificate = null;
    target.payView = null;
    target.returnTime = null;
    target.returnRemark = null;
    target.updateAmountButton = null;
    target.viewLogisticsButton = null;
    target.emptyDataBehaviorView = null;
    target.returnView = null;
    target.remark = null;
    target.cancelButton = null;
    target.payButton = null;
    target.returnButton = null;
    target.finishButton = null;
    target.balanceReceiptNo = null;
    target.saName = null;
    target.saPhone = null;
    target.brokerageAmount = null;
    target.saInfo = null;
    target.bold1 = null;
    target.bold2 = null;
    target.bold3 = null;
    target.bold4 = null;
    target.bold5 = null;
    target.bold6 = null;
    target.italic1 = null;

    // Listeners are removed so the views no longer hold the anonymous classes, which capture
    // target.
    buyerPhoneNumberView.setOnClickListener(null);
    buyerPhoneNumberView = null;
    updateAmountButtonView.setOnClickListener(null);
    updateAmountButtonView = null;
    viewLogisticsButtonView.setOnClickListener(null);
    viewLogisticsButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
    saPhoneView.setOnClickListener(null);
    saPhoneView = null;
    contractButtonView.setOnClickListener(null);
    contractButtonView = null;
    updateBrokerageAmountButtonView.setOnClickListener(null);
    updateBrokerageAmountButtonView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}

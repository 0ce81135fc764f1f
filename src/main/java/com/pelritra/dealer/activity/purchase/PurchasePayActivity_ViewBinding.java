/*
 * Attaches PurchasePayActivity's pay type, number input, image and select button to its fields,
 * and routes clicks on the select and pay buttons to onViewClicked. onViewClicked tells the two
 * buttons apart by view id. A missing required view fails the bind. unbind clears the fields and
 * both listeners, and may run only once.
 */
package com.pelritra.dealer.activity.purchase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.SupportEditText;

/**
 * Binds the payment form; the select and pay buttons call onViewClicked.
 */
public class PurchasePayActivity_ViewBinding<T extends PurchasePayActivity> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept only so unbind can detach their listeners.
   */
  private View selectButtonView;

  private View payButtonView;

  public PurchasePayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.payType = finder.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.number = finder.findRequiredViewAsType(source, R.id.number, "field 'number'", SupportEditText.class);
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    // The select button is both a field and a click target, so it is found once and then cast.
    view = finder.findRequiredView(source, R.id.select_button, "field 'selectButton' and method 'onViewClicked'");
    target.selectButton = finder.castView(view, R.id.select_button, "field 'selectButton'", TextView.class);
    selectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pay button is not a field; only its click is bound.
    view = finder.findRequiredView(source, R.id.pay_button, "method 'onViewClicked'");
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payType = null;
    target.number = null;
    target.image = null;
    target.selectButton = null;

    // Detaching the listeners drops their references to the activity.
    selectButtonView.setOnClickListener(null);
    selectButtonView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;

    this.target = null;
  }
}

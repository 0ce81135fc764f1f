/*
 * Connects BrokerViewActivity's annotated fields to views found in source and routes clicks on its
 * three picture views to onViewClicked. The constructor looks up each required view by id, casts
 * it to the field's type, and keeps the three clickable views in its own fields. unbind sets every
 * assigned field to null, removes those listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.pelritra.dealer.activity.broker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

public class BrokerViewActivity_ViewBinding<T extends BrokerViewActivity> implements Unbinder {
  /**
   * Set to null by unbind, where it also serves as the marker that bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the face view.
   */
  private View view2131689648;

  /**
   * Kept only so unbind can detach the listener from the front id card view.
   */
  private View view2131689660;

  /**
   * Kept only so unbind can detach the listener from the back id card view.
   */
  private View view2131689661;

  public BrokerViewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    // Lookup and cast are separate steps here because the same view object also receives a click
    // listener.
    view = finder.findRequiredView(source, R.id.face, "field 'face' and method 'onViewClicked'");
    target.face = finder.castView(view, R.id.face, "field 'face'", SimpleDraweeView.class);
    view2131689648 = view;
    // The DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.idcardNumber = finder.findRequiredViewAsType(source, R.id.idcard_number, "field 'idcardNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.idcard_positive, "field 'idcardPositive' and method 'onViewClicked'");
    target.idcardPositive = finder.castView(view, R.id.idcard_positive, "field 'idcardPositive'", SimpleDraweeView.class);
    view2131689660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.idcard_negative, "field 'idcardNegative' and method 'onViewClicked'");
    target.idcardNegative = finder.castView(view, R.id.idcard_negative, "field 'idcardNegative'", SimpleDraweeView.class);
    view2131689661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.applyTime = finder.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
    target.emptyDataBehaviorView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'emptyDataBehaviorView'", EmptyDataBehaviorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind from running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.face = null;
    target.name = null;
    target.phone = null;
    target.idcardNumber = null;
    target.idcardPositive = null;
    target.idcardNegative = null;
    target.city = null;
    target.address = null;
    target.applyTime = null;
    target.emptyDataBehaviorView = null;

    // Removing the listeners stops the views from keeping a reference to target through the
    // anonymous listener classes.
    view2131689648.setOnClickListener(null);
    view2131689648 = null;
    view2131689660.setOnClickListener(null);
    view2131689660 = null;
    view2131689661.setOnClickListener(null);
    view2131689661 = null;

    this.target = null;
  }
}

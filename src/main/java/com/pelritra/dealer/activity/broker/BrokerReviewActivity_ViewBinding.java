/*
 * Looks up BrokerReviewActivity's views in the source, stores them in the activity's fields and
 * routes its five clickable views to onViewClicked. The constructor does every lookup at once, so
 * a layout that lacks a listed id, or holds a view of another type, fails there rather than at
 * first use. Each clickable view is also kept in a private field so that unbind can remove its
 * listener. unbind reverses the work: it clears the activity's fields, detaches each listener and
 * drops the target, after which a second call is rejected.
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

public class BrokerReviewActivity_ViewBinding<T extends BrokerReviewActivity> implements Unbinder {
  protected T target;

  /**
   * The five clickable views, kept only so that unbind can detach their listeners.
   */
  private View view2131689648;

  private View view2131689660;

  private View view2131689661;

  private View view2131689666;

  private View view2131689667;

  public BrokerReviewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field when the id is missing or the
    // view has the wrong type.
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    // The face is both a bound field and a click source, so it is found once, cast, remembered and
    // given a listener.
    view = finder.findRequiredView(source, R.id.face, "field 'face' and method 'onViewClicked'");
    target.face = finder.castView(view, R.id.face, "field 'face'", SimpleDraweeView.class);
    view2131689648 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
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
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.idcard_negative, "field 'idcardNegative' and method 'onViewClicked'");
    target.idcardNegative = finder.castView(view, R.id.idcard_negative, "field 'idcardNegative'", SimpleDraweeView.class);
    view2131689661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.applyTime = finder.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
    target.buttons = finder.findRequiredView(source, R.id.buttons, "field 'buttons'");
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.emptyDataBehaviorView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'emptyDataBehaviorView'", EmptyDataBehaviorView.class);
    // The reject and agree buttons have no field in the activity; they are looked up only to
    // receive a listener.
    view = finder.findRequiredView(source, R.id.reject_button, "method 'onViewClicked'");
    view2131689666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.agree_button, "method 'onViewClicked'");
    view2131689667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer holds references to the views.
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
    target.buttons = null;
    target.line = null;
    target.emptyDataBehaviorView = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view2131689648.setOnClickListener(null);
    view2131689648 = null;
    view2131689660.setOnClickListener(null);
    view2131689660 = null;
    view2131689661.setOnClickListener(null);
    view2131689661 = null;
    view2131689666.setOnClickListener(null);
    view2131689666 = null;
    view2131689667.setOnClickListener(null);
    view2131689667 = null;

    // Clearing the target marks this binding as spent for the check above.
    this.target = null;
  }
}

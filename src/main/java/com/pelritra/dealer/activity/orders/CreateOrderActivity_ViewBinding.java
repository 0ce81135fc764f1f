/*
 * Binds the views of the order creation screen to the fields of a CreateOrderActivity and wires
 * eight clickable views to its single onViewClicked handler, then undoes all of it in unbind. The
 * constructor looks up each view by resource id in the given source and assigns it to the target's
 * field. For each clickable view it also keeps a private reference so the listener can be removed
 * later. A binding is built once and can be unbound only once; a second unbind throws.
 */
package com.pelritra.dealer.activity.orders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.SupportEditText;

/**
 * The type parameter lets a subclass of CreateOrderActivity be bound with the same code, because
 * only the fields and handler declared on the base class are touched.
 */
public class CreateOrderActivity_ViewBinding<T extends CreateOrderActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These private view fields exist only so unbind can remove each click listener. For most of
   * them the target also has a typed field for the same view, but submit_button is kept only here.
   */
  private View takeCityView;

  private View brandButtonView;

  private View sendChecksumButtonView;

  private View nextButtonView;

  private View takeWayButtonView;

  private View saNameView;

  private View saPhoneView;

  private View submitButtonView;

  /**
   * Every lookup is required. ButterKnife's finder throws an IllegalStateException that names the
   * field or method from the description string when the id is absent, and castView throws when
   * the view is of the wrong class. So a layout change that drops or retypes any of these views
   * fails at bind time.
   */
  public CreateOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.userPhoneInput = finder.findRequiredViewAsType(source, R.id.user_phone_input, "field 'userPhoneInput'", TextView.class);
    target.nameInput = finder.findRequiredViewAsType(source, R.id.name_input, "field 'nameInput'", SupportEditText.class);
    // For a view that is both a field and a click target, the untyped view is found once, cast for
    // the field, and the same instance gets the listener.
    view = finder.findRequiredView(source, R.id.take_city, "field 'takeCity' and method 'onViewClicked'");
    target.takeCity = finder.castView(view, R.id.take_city, "field 'takeCity'", TextView.class);
    takeCityView = view;
    // All eight listeners forward to the same onViewClicked, so the activity must tell the sources
    // apart by v.getId(). The debouncing base class drops clicks that arrive before the main
    // thread re-enables it after a previous click, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.brand_button, "field 'brandButton' and method 'onViewClicked'");
    target.brandButton = finder.castView(view, R.id.brand_button, "field 'brandButton'", TextView.class);
    brandButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneInput = finder.findRequiredViewAsType(source, R.id.phone_input, "field 'phoneInput'", SupportEditText.class);
    target.checksmsInput = finder.findRequiredViewAsType(source, R.id.checksms_input, "field 'checksmsInput'", SupportEditText.class);
    target.viewSwitcher = finder.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    view = finder.findRequiredView(source, R.id.send_checksum_button, "field 'sendChecksumButton' and method 'onViewClicked'");
    target.sendChecksumButton = finder.castView(view, R.id.send_checksum_button, "field 'sendChecksumButton'", TextView.class);
    sendChecksumButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = finder.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.take_way_button, "field 'takeWayButton' and method 'onViewClicked'");
    target.takeWayButton = finder.castView(view, R.id.take_way_button, "field 'takeWayButton'", TextView.class);
    takeWayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderAmount = finder.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", SupportEditText.class);
    view = finder.findRequiredView(source, R.id.sa_name, "field 'saName' and method 'onViewClicked'");
    target.saName = finder.castView(view, R.id.sa_name, "field 'saName'", TextView.class);
    saNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sa_phone, "field 'saPhone' and method 'onViewClicked'");
    target.saPhone = finder.castView(view, R.id.sa_phone, "field 'saPhone'", TextView.class);
    saPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.brokerageAmount = finder.findRequiredViewAsType(source, R.id.brokerage_amount, "field 'brokerageAmount'", SupportEditText.class);
    target.saInfo = finder.findRequiredViewAsType(source, R.id.sa_info, "field 'saInfo'", LinearLayout.class);
    // line1 and line2 are bound as plain View with no cast, so any view type with these ids
    // satisfies the binding.
    target.line1 = finder.findRequiredView(source, R.id.sa_line, "field 'line1'");
    target.line2 = finder.findRequiredView(source, R.id.sa_line2, "field 'line2'");
    target.bold1 = finder.findRequiredViewAsType(source, R.id.bold_1, "field 'bold1'", TextView.class);
    target.bold2 = finder.findRequiredViewAsType(source, R.id.bold_2, "field 'bold2'", TextView.class);
    target.bold3 = finder.findRequiredViewAsType(source, R.id.bold_3, "field 'bold3'", TextView.class);
    // The submit button is only a click target: the target has no field for it, so nothing is
    // assigned.
    view = finder.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every target field, then detaches each listener. After this the activity holds no view
   * references from this binding and no view calls back into it.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.userPhoneInput = null;
    target.nameInput = null;
    target.takeCity = null;
    target.brandButton = null;
    target.phoneInput = null;
    target.checksmsInput = null;
    target.viewSwitcher = null;
    target.sendChecksumButton = null;
    target.nextButton = null;
    target.takeWayButton = null;
    target.orderAmount = null;
    target.saName = null;
    target.saPhone = null;
    target.brokerageAmount = null;
    target.saInfo = null;
    target.line1 = null;
    target.line2 = null;
    target.bold1 = null;
    target.bold2 = null;
    target.bold3 = null;

    takeCityView.setOnClickListener(null);
    takeCityView = null;
    brandButtonView.setOnClickListener(null);
    brandButtonView = null;
    sendChecksumButtonView.setOnClickListener(null);
    sendChecksumButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    takeWayButtonView.setOnClickListener(null);
    takeWayButtonView = null;
    saNameView.setOnClickListener(null);
    saNameView = null;
    saPhoneView.setOnClickListener(null);
    saPhoneView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    // Clearing target last marks the binding as spent for the guard at the top.
    this.target = null;
  }
}

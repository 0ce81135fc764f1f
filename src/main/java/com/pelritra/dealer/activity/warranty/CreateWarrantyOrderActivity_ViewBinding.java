/*
 * Looks up each view of CreateWarrantyOrderActivity by id, casts it to the field's declared type
 * and assigns it into the activity. Each clickable view also gets a listener that forwards to
 * onViewClicked. Those five clickable views are kept in private fields so unbind can detach their
 * listeners. unbind clears every field it set, removes the listeners and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.pelritra.dealer.activity.warranty;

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

public class CreateWarrantyOrderActivity_ViewBinding<T extends CreateWarrantyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * References to the five clicked views, kept only so unbind can remove their listeners.
   */
  private View view2131689750;

  private View view2131689733;

  private View view2131689693;

  private View view2131689761;

  private View view2131689680;

  /**
   * Every lookup is required: a missing view, or one of another type, makes the finder fail with a
   * message naming the field. The layout and the field types must therefore stay in step.
   */
  public CreateWarrantyOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.userPhoneInput = finder.findRequiredViewAsType(source, R.id.user_phone_input, "field 'userPhoneInput'", TextView.class);
    target.nameInput = finder.findRequiredViewAsType(source, R.id.name_input, "field 'nameInput'", SupportEditText.class);
    // Clickable views are first found as plain View and then cast. The same reference can then
    // both be stored for unbinding and receive the listener.
    view = finder.findRequiredView(source, R.id.brand_button, "field 'brandButton' and method 'onViewClicked'");
    target.brandButton = finder.castView(view, R.id.brand_button, "field 'brandButton'", TextView.class);
    view2131689750 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, which keeps a double tap from
    // starting two requests through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneInput = finder.findRequiredViewAsType(source, R.id.phone_input, "field 'phoneInput'", SupportEditText.class);
    target.checksmsInput = finder.findRequiredViewAsType(source, R.id.checksms_input, "field 'checksmsInput'", SupportEditText.class);
    target.viewSwitcher = finder.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    view = finder.findRequiredView(source, R.id.send_checksum_button, "field 'sendChecksumButton' and method 'onViewClicked'");
    target.sendChecksumButton = finder.castView(view, R.id.send_checksum_button, "field 'sendChecksumButton'", TextView.class);
    view2131689733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = finder.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    view2131689693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bold1 = finder.findRequiredViewAsType(source, R.id.bold_1, "field 'bold1'", TextView.class);
    target.bold2 = finder.findRequiredViewAsType(source, R.id.bold_2, "field 'bold2'", TextView.class);
    view = finder.findRequiredView(source, R.id.warranty_type_button, "field 'warrantyTypeButton' and method 'onViewClicked'");
    target.warrantyTypeButton = finder.castView(view, R.id.warranty_type_button, "field 'warrantyTypeButton'", TextView.class);
    view2131689761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.channelPrice = finder.findRequiredViewAsType(source, R.id.channel_price, "field 'channelPrice'", TextView.class);
    target.retailPrice = finder.findRequiredViewAsType(source, R.id.retail_price, "field 'retailPrice'", SupportEditText.class);
    target.priceView = finder.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", LinearLayout.class);
    // submit_button has no field in the activity and is bound only for its click, so this private
    // field is its only reference.
    view = finder.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
    view2131689680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.header = null;
    target.userPhoneInput = null;
    target.nameInput = null;
    target.brandButton = null;
    target.phoneInput = null;
    target.checksmsInput = null;
    target.viewSwitcher = null;
    target.sendChecksumButton = null;
    target.nextButton = null;
    target.bold1 = null;
    target.bold2 = null;
    target.warrantyTypeButton = null;
    target.channelPrice = null;
    target.retailPrice = null;
    target.priceView = null;

    // Removing the listeners stops the views from holding the anonymous classes that capture
    // target.
    view2131689750.setOnClickListener(null);
    view2131689750 = null;
    view2131689733.setOnClickListener(null);
    view2131689733 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;
    view2131689680.setOnClickListener(null);
    view2131689680 = null;

    this.target = null;
  }
}

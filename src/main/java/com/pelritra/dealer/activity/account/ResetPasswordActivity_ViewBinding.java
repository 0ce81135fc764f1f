/*
 * Binds ResetPasswordActivity's nine view fields by id and routes clicks on the send, next and
 * submit buttons to its onViewClicked through debouncing listeners. The three clickable views are
 * also kept here so unbind can detach their listeners. unbind then nulls every field and works
 * once only.
 */
package com.pelritra.dealer.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.SupportEditText;

// Generated code from Butter Knife. Do not modify!
public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Send-code button view, kept so unbind can remove its listener.
   */
  private View view2131689733;

  /**
   * Next button view, kept so unbind can remove its listener.
   */
  private View view2131689693;

  /**
   * Submit button view, kept so unbind can remove its listener.
   */
  private View view2131689680;

  public ResetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing or the view is of another type, instead of
    // leaving the field null.
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.phoneInput = finder.findRequiredViewAsType(source, R.id.phone_input, "field 'phoneInput'", SupportEditText.class);
    target.checksmsInput = finder.findRequiredViewAsType(source, R.id.checksms_input, "field 'checksmsInput'", SupportEditText.class);
    target.passwordInput = finder.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", SupportEditText.class);
    target.checkInput = finder.findRequiredViewAsType(source, R.id.check_input, "field 'checkInput'", SupportEditText.class);
    target.viewSwitcher = finder.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    // Fetched as a plain View first so the same instance can be cast into the field and also
    // receive the click listener.
    view = finder.findRequiredView(source, R.id.send_checksum_button, "field 'sendChecksumButton' and method 'onViewClicked'");
    target.sendChecksumButton = finder.castView(view, R.id.send_checksum_button, "field 'sendChecksumButton'", TextView.class);
    view2131689733 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so rapid taps
    // do not fire onViewClicked twice.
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
    view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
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
    T target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.phoneInput = null;
    target.checksmsInput = null;
    target.passwordInput = null;
    target.checkInput = null;
    target.viewSwitcher = null;
    target.sendChecksumButton = null;
    target.nextButton = null;
    target.submitButton = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view2131689733.setOnClickListener(null);
    view2131689733 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;
    view2131689680.setOnClickListener(null);
    view2131689680 = null;

    this.target = null;
  }
}

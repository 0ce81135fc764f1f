/*
 * Attaches ContractViewActivity's file, page and signing views to its fields and routes clicks on
 * both buttons to onViewClicked. onViewClicked tells the two apart by view id. The constructor
 * fails if any required view is missing. unbind clears the fields and both listeners, and may run
 * only once.
 */
package com.pelritra.dealer.activity.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;

/**
 * Binds the contract file views and the signing row; the code and sign buttons call onViewClicked.
 */
public class ContractViewActivity_ViewBinding<T extends ContractViewActivity> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept only so unbind can detach their listeners.
   */
  private View sendCodeButtonView;

  private View signButtonView;

  public ContractViewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.fileText = finder.findRequiredViewAsType(source, R.id.file_text, "field 'fileText'", TextView.class);
    target.pages = finder.findRequiredViewAsType(source, R.id.pages, "field 'pages'", LinearLayout.class);
    target.signView = finder.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", LinearLayout.class);
    target.smsCodeInput = finder.findRequiredViewAsType(source, R.id.sms_code_input, "field 'smsCodeInput'", EditText.class);
    // The send-code button is a field too, so the countdown can disable and relabel it.
    view = finder.findRequiredView(source, R.id.send_code_button, "field 'sendCodeButton' and method 'onViewClicked'");
    target.sendCodeButton = finder.castView(view, R.id.send_code_button, "field 'sendCodeButton'", TextView.class);
    sendCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sign button is not a field; only its click is bound.
    view = finder.findRequiredView(source, R.id.sign_button, "method 'onViewClicked'");
    signButtonView = view;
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
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fileText = null;
    target.pages = null;
    target.signView = null;
    target.smsCodeInput = null;
    target.sendCodeButton = null;

    // Removing the listeners drops their references to the activity.
    sendCodeButtonView.setOnClickListener(null);
    sendCodeButtonView = null;
    signButtonView.setOnClickListener(null);
    signButtonView = null;

    this.target = null;
  }
}

/*
 * Connects a LoginActivity to the views under source. The constructor looks up the two inputs and
 * the three clickable views, stores them in the target's fields and attaches click listeners;
 * unbind() undoes this. The target's views must exist before the binding is built. unbind() may
 * run only once, because a second call finds target null and throws.
 */
package com.pelritra.dealer.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.SupportEditText;

/**
 * Binds the login inputs and button; the button and the two links call onViewClicked.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The bound screen; unbind() sets it to null, and the check at the top of unbind() relies on
   * that to catch a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the listener; the target holds the same view as loginButton.
   */
  private View loginButtonView;

  private View findPasswordView;

  private View registerButtonView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", SupportEditText.class);
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", SupportEditText.class);
    // One lookup serves both as the loginButton field and as the click source. castView fails at
    // once if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'", TextView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // find_password and register_button give the target no field and only forward clicks, so
    // onViewClicked can tell the three apart only by the view it receives.
    view = finder.findRequiredView(source, R.id.find_password, "method 'onViewClicked'");
    findPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register_button, "method 'onViewClicked'");
    registerButtonView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.username = null;
    target.password = null;
    target.loginButton = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    findPasswordView.setOnClickListener(null);
    findPasswordView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;

    this.target = null;
  }
}

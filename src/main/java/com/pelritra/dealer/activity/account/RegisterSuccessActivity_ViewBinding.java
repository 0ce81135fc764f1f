/*
 * Attaches click handling to three views of a RegisterSuccessActivity, all routed to one
 * onViewClicked with the clicked view, and removes it again in unbind(). No view is stored on the
 * target, so the three private fields exist only for unbind().
 */
package com.pelritra.dealer.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;

/**
 * No fields. The header back button and the two buttons call onViewClicked.
 */
public class RegisterSuccessActivity_ViewBinding<T extends RegisterSuccessActivity> implements Unbinder {
  protected T target;

  private View leftButtonView;

  private View buttonView;

  private View textButtonView;

  public RegisterSuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, so the layout must contain
    // left_button, button and text_button.
    view = finder.findRequiredView(source, R.id.left_button, "method 'onViewClicked'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_button, "method 'onViewClicked'");
    textButtonView = view;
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
    // A second unbind() stops here, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its reference is dropped, so taps after unbind no longer
    // reach the target.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    textButtonView.setOnClickListener(null);
    textButtonView = null;

    this.target = null;
  }
}

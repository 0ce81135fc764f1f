/*
 * Binds a UserInfoActivity. The face image and three info rows become fields on the target, and
 * the three rows plus userface_button pass the clicked view to onViewClicked. unbind() clears the
 * four fields and detaches the four listeners. It throws if called a second time.
 */
package com.pelritra.dealer.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;

/**
 * Binds the face and the three info rows. The rows and the face button call onViewClicked.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * The bound screen; unbind() clears it last, and its null check at the top catches a repeated
   * unbind.
   */
  protected T target;

  private View personalButtonView;

  private View enterpriseButtonView;

  private View brandButtonView;

  private View userfaceButtonView;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // face only shows the image; clicks go to userface_button, a separate view the target never
    // holds.
    target.face = finder.findRequiredViewAsType(source, R.id.face, "field 'face'", SimpleDraweeView.class);
    // Each row is looked up once and serves both as a TextView field, which castView checks, and
    // as the click source kept for unbind().
    view = finder.findRequiredView(source, R.id.personal_button, "field 'personalButton' and method 'onViewClicked'");
    target.personalButton = finder.castView(view, R.id.personal_button, "field 'personalButton'", TextView.class);
    personalButtonView = view;
    // Debounced: further clicks are ignored until the main thread re-enables the listener, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.enterprise_button, "field 'enterpriseButton' and method 'onViewClicked'");
    target.enterpriseButton = finder.castView(view, R.id.enterprise_button, "field 'enterpriseButton'", TextView.class);
    enterpriseButtonView = view;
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
    // Click-only, so onViewClicked can recognise it only by the id of the view it is passed.
    view = finder.findRequiredView(source, R.id.userface_button, "method 'onViewClicked'");
    userfaceButtonView = view;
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

    // Fields are cleared before the listeners; the activity must not use face or the rows after
    // unbind().
    target.face = null;
    target.personalButton = null;
    target.enterpriseButton = null;
    target.brandButton = null;

    // Listeners are removed before each reference is dropped, so taps after unbind no longer reach
    // the activity.
    personalButtonView.setOnClickListener(null);
    personalButtonView = null;
    enterpriseButtonView.setOnClickListener(null);
    enterpriseButtonView = null;
    brandButtonView.setOnClickListener(null);
    brandButtonView = null;
    userfaceButtonView.setOnClickListener(null);
    userfaceButtonView = null;

    this.target = null;
  }
}

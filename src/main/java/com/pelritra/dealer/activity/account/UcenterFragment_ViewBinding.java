/*
 * Binds a UcenterFragment to the views under source: nine fields are filled on the target, nine
 * views get debounced listeners that pass the clicked view to onViewClicked, and unbind() clears
 * both. face, nameButton, companyButton, payAccountManagerButton and carserButton are both fields
 * and click sources. info_button, source_button, login_button and ncard_button are click-only,
 * while unloginView, header, name and company are fields only. Every lookup is required, so a
 * layout missing any id fails while the binding is built, not at click time.
 */
package com.pelritra.dealer.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

/**
 * Binds the user centre views of the fragment root. Clicks on the account rows go to
 * onViewClicked; unbind() clears fields and listeners.
 */
public class UcenterFragment_ViewBinding<T extends UcenterFragment> implements Unbinder {
  /**
   * The bound fragment; set to null at the end of unbind(), which makes a second unbind() throw.
   */
  protected T target;

  private View faceView;

  private View nameButtonView;

  private View companyButtonView;

  private View payAccountManagerButtonView;

  private View carserButtonView;

  private View infoButtonView;

  private View sourceButtonView;

  private View loginButtonView;

  private View ncardButtonView;

  public UcenterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // unloginView is kept as a plain View, so its type is not checked; header must be a HeaderView
    // or the lookup throws.
    target.unloginView = finder.findRequiredView(source, R.id.unlogin, "field 'unloginView'");
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    // face is looked up once and used both as the field, checked as a SimpleDraweeView by
    // castView, and as the click source saved in faceView.
    view = finder.findRequiredView(source, R.id.face, "field 'face' and method 'onViewClicked'");
    target.face = finder.castView(view, R.id.face, "field 'face'", SimpleDraweeView.class);
    faceView = view;
    // The debounced listener ignores further clicks until the main thread re-enables it after the
    // current one, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.name_button, "field 'nameButton' and method 'onViewClicked'");
    target.nameButton = finder.castView(view, R.id.name_button, "field 'nameButton'", TextView.class);
    nameButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // name and company only show text; the clickable views beside them are nameButton and
    // companyButton.
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = finder.findRequiredView(source, R.id.company_button, "field 'companyButton' and method 'onViewClicked'");
    target.companyButton = finder.castView(view, R.id.company_button, "field 'companyButton'", TextView.class);
    companyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.company = finder.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    // Unlike its neighbours, payAccountManagerButton is stored as a plain View, so no castView
    // type check applies to it.
    view = finder.findRequiredView(source, R.id.pay_account_manager_button, "field 'payAccountManagerButton' and method 'onViewClicked'");
    target.payAccountManagerButton = view;
    payAccountManagerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.carser_button, "field 'carserButton' and method 'onViewClicked'");
    target.carserButton = finder.castView(view, R.id.carser_button, "field 'carserButton'", TextView.class);
    carserButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.info_button, "method 'onViewClicked'");
    infoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.source_button, "method 'onViewClicked'");
    sourceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // login_button is click-only here; the fragment reaches it only through the View passed to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.login_button, "method 'onViewClicked'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ncard_button, "method 'onViewClicked'");
    ncardButtonView = view;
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
    // Reached on a second unbind(), since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the nine target fields are cleared. After this the fragment must not use them until a
    // new binding is built.
    target.unloginView = null;
    target.header = null;
    target.face = null;
    target.nameButton = null;
    target.name = null;
    target.companyButton = null;
    target.company = null;
    target.payAccountManagerButton = null;
    target.carserButton = null;

    // Each listener is detached before its reference is dropped, so later taps no longer call into
    // the target.
    faceView.setOnClickListener(null);
    faceView = null;
    nameButtonView.setOnClickListener(null);
    nameButtonView = null;
    companyButtonView.setOnClickListener(null);
    companyButtonView = null;
    payAccountManagerButtonView.setOnClickListener(null);
    payAccountManagerButtonView = null;
    carserButtonView.setOnClickListener(null);
    carserButtonView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
    sourceButtonView.setOnClickListener(null);
    sourceButtonView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    ncardButtonView.setOnClickListener(null);
    ncardButtonView = null;

    this.target = null;
  }
}

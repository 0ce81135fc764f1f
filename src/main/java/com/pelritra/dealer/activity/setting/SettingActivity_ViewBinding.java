/*
 * Wires the settings screen's rows to the activity. The constructor looks up each row in source,
 * keeps it in a field and gives it a listener that passes the clicked view to
 * target.onViewClicked, so that method must tell the rows apart by the view. unbind may run only
 * once, after the constructor: it takes every listener off, then drops the views and the target,
 * so the binding no longer holds the activity.
 */
package com.pelritra.dealer.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;

/**
 * Sends clicks on the five setting rows to onViewClicked. unbind() removes the listeners.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each row view is kept only so that unbind can take its listener off again.
   */
  private View modifyPasswordView;

  private View clearCacheView;

  private View serviceAgreementView;

  private View aboutUsView;

  private View logoutView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id; the description string
    // goes into that error.
    view = finder.findRequiredView(source, R.id.modify_password, "method 'onViewClicked'");
    modifyPasswordView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive in quick
    // succession, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_cache, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.service_agreement, "method 'onViewClicked'");
    serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    logoutView = view;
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
    // A null target means unbind already ran, so a second call throws instead of touching views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    // Cleared last, so the check above catches any later call.
    this.target = null;
  }
}

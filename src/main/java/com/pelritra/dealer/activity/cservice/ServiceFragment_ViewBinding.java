/*
 * Attaches ServiceFragment's web view and header to its fields and routes clicks on the phone and
 * service buttons to onViewClicked, which must tell them apart by id. Each view is required, so a
 * missing one fails the bind. unbind clears the fields and both listeners and may run only once.
 */
package com.pelritra.dealer.activity.cservice;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

/**
 * Binds the service page web view and header; the hotline and online buttons call onViewClicked.
 */
public class ServiceFragment_ViewBinding<T extends ServiceFragment> implements Unbinder {
  protected T target;

  /**
   * Neither button is a field; their views are kept only so unbind can detach the listeners.
   */
  private View phoneButtonView;

  private View serviceButtonView;

  public ServiceFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    // Both buttons share the one debounced handler method.
    view = finder.findRequiredView(source, R.id.phone_button, "method 'onViewClicked'");
    phoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.service_button, "method 'onViewClicked'");
    serviceButtonView = view;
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
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.header = null;

    phoneButtonView.setOnClickListener(null);
    phoneButtonView = null;
    serviceButtonView.setOnClickListener(null);
    serviceButtonView = null;

    this.target = null;
  }
}

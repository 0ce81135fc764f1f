/*
 * Looks up BusinessCardActivity's web view and header by id and assigns them to its fields; unbind
 * clears those fields again and drops the target.
 */
package com.pelritra.dealer.activity.account;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

public class BusinessCardActivity_ViewBinding<T extends BusinessCardActivity> implements Unbinder {
  protected T target;

  public BusinessCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent from the layout or has the wrong view
    // type, so the layout must keep both ids with these types.
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.header = null;

    this.target = null;
  }
}

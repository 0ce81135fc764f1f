/*
 * Fills WebBrowserActivity's webView and header fields from the source by resource id, and sets
 * them back to null on unbind.
 */
package com.pelritra.dealer.activity.prolate;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

public class WebBrowserActivity_ViewBinding<T extends WebBrowserActivity> implements Unbinder {
  protected T target;

  public WebBrowserActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups: an absent view or one of the wrong type stops binding at this
    // line.
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.header = null;

    this.target = null;
  }
}

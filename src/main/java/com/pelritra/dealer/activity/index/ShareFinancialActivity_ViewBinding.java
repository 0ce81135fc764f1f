/*
 * Butter Knife binding for ShareFinancialActivity. The constructor looks up webView and header by
 * id and assigns them to the activity. unbind nulls both fields and drops the target.
 */
package com.pelritra.dealer.activity.index;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

public class ShareFinancialActivity_ViewBinding<T extends ShareFinancialActivity> implements Unbinder {
  protected T target;

  public ShareFinancialActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type; the quoted field
    // name goes into that error message.
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.header = null;

    this.target = null;
  }
}

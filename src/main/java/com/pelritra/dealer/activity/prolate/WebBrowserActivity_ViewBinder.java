/*
 * Creates a new WebBrowserActivity_ViewBinding on each bind call; the returned Unbinder is the
 * handle that later clears the bound fields.
 */
package com.pelritra.dealer.activity.prolate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebBrowserActivity_ViewBinder implements ViewBinder<WebBrowserActivity> {
  @Override
  public Unbinder bind(Finder finder, WebBrowserActivity target, Object source) {
    return new WebBrowserActivity_ViewBinding<>(target, finder, source);
  }
}

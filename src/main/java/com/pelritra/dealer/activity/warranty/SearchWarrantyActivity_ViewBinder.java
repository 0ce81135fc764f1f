/*
 * Hands the SearchWarrantyActivity to SearchWarrantyActivity_ViewBinding, which performs the
 * lookups and returns the Unbinder that reverses them.
 */
package com.pelritra.dealer.activity.warranty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchWarrantyActivity_ViewBinder implements ViewBinder<SearchWarrantyActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SearchWarrantyActivity target, Object source) {
    return new SearchWarrantyActivity_ViewBinding<>(target, finder, source);
  }
}

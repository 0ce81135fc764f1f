/*
 * Gives ButterKnife a way to bind a SearchSourceActivity: bind wraps target, finder and source in
 * a new SearchSourceActivity_ViewBinding and returns it as the Unbinder.
 */
package com.pelritra.dealer.activity.carsrc;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchSourceActivity_ViewBinder implements ViewBinder<SearchSourceActivity> {
  @Override public Unbinder bind(Finder finder, SearchSourceActivity target, Object source) {
    return new SearchSourceActivity_ViewBinding<>(target, finder, source);
  }
}

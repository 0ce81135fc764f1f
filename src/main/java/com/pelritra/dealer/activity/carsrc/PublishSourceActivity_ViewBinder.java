/*
 * Gives ButterKnife a binder for PublishSourceActivity that creates a
 * PublishSourceActivity_ViewBinding from the target, finder and source it receives.
 */
package com.pelritra.dealer.activity.carsrc;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishSourceActivity_ViewBinder implements ViewBinder<PublishSourceActivity> {
  @Override public Unbinder bind(Finder finder, PublishSourceActivity target, Object source) {
    return new PublishSourceActivity_ViewBinding<>(target, finder, source);
  }
}

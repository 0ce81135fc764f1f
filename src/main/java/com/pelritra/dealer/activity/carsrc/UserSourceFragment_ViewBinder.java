/*
 * Links UserSourceFragment to its view binding. bind passes the finder, the fragment and the root
 * view to UserSourceFragment_ViewBinding and returns it as the Unbinder.
 */
package com.pelritra.dealer.activity.carsrc;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserSourceFragment_ViewBinder implements ViewBinder<UserSourceFragment> {
  @Override public Unbinder bind(Finder finder, UserSourceFragment target, Object source) {
    return new UserSourceFragment_ViewBinding<>(target, finder, source);
  }
}

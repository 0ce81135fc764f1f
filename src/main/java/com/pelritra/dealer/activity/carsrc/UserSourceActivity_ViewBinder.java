/*
 * Creates a UserSourceActivity_ViewBinding for a target and view source and returns it as the
 * Unbinder for that target.
 */
package com.pelritra.dealer.activity.carsrc;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserSourceActivity_ViewBinder implements ViewBinder<UserSourceActivity>{
    @Override
    public Unbinder bind(Finder finder, UserSourceActivity target, Object source) {
        return new UserSourceActivity_ViewBinding<>(target,finder,source);
    }
}

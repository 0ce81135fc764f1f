/*
 * Creates the binding object for a FindSourceActivity by passing the finder, the target and the
 * view source to FindSourceActivity_ViewBinding.
 */
package com.pelritra.dealer.activity.carsrc;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindSourceActivity_ViewBinder implements ViewBinder<FindSourceActivity> {
    @Override
    public Unbinder bind(Finder finder, FindSourceActivity target, Object source) {
        return new FindSourceActivity_ViewBinding<>(target, finder, source);
    }
}

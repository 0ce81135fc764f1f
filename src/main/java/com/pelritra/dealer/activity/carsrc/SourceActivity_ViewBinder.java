/*
 * Creates a SourceActivity_ViewBinding for a target and view source and returns it as the Unbinder
 * that later clears those bindings.
 */
package com.pelritra.dealer.activity.carsrc;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SourceActivity_ViewBinder  implements ViewBinder<SourceActivity>{
    @Override
    public Unbinder bind(Finder finder, SourceActivity target, Object source) {
        return new SourceActivity_ViewBinding<>(target,finder,source);
    }
}

/*
 * Binder for UnitWhellView that creates a UnitWhellView_ViewBinding over the given target, finder
 * and source, and returns it as the Unbinder.
 */
package com.pelritra.dealer.prolate.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnitWhellView_ViewBinder implements ViewBinder<UnitWhellView> {
    @Override
    public Unbinder bind(Finder finder, UnitWhellView target, Object source) {
        return new UnitWhellView_ViewBinding<>(target, finder, source);
    }
}

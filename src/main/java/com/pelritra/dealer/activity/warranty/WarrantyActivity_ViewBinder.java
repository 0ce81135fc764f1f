/*
 * Hands ButterKnife a binder for WarrantyActivity. Each bind call returns a new
 * WarrantyActivity_ViewBinding as the Unbinder.
 */
package com.pelritra.dealer.activity.warranty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WarrantyActivity_ViewBinder implements ViewBinder<WarrantyActivity> {
    @Override
    public Unbinder bind(Finder finder, WarrantyActivity target, Object source) {
        return new WarrantyActivity_ViewBinding<>(target, finder, source);
    }
}

/*
 * Hands ButterKnife a binder for WarrantyOrderActivity. Each bind call returns a new
 * WarrantyOrderActivity_ViewBinding as the Unbinder.
 */
package com.pelritra.dealer.activity.warranty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WarrantyOrderActivity_ViewBinder implements ViewBinder<WarrantyOrderActivity> {
    @Override
    public Unbinder bind(Finder finder, WarrantyOrderActivity target, Object source) {
        return new WarrantyOrderActivity_ViewBinding<>(target, finder, source);
    }
}

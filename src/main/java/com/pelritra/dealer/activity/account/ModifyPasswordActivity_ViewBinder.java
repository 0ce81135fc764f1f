/*
 * Gives ButterKnife a way to build a ModifyPasswordActivity_ViewBinding for an activity, returned
 * as the Unbinder that later clears those bindings.
 */
package com.pelritra.dealer.activity.account;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPasswordActivity_ViewBinder implements ViewBinder<ModifyPasswordActivity> {
    @Override
    public Unbinder bind(Finder finder, ModifyPasswordActivity target, Object source) {
        return new ModifyPasswordActivity_ViewBinding<>(target, finder, source);
    }
}

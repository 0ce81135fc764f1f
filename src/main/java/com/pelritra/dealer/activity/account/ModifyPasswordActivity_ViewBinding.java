/*
 * Connects a ModifyPasswordActivity to its inflated layout for ButterKnife. The constructor finds
 * each required view by id, casts it to the field's type and stores it on the activity. It also
 * attaches debounced click listeners to the two clear icons and the submit button, all forwarding
 * to onViewClicked. References to those three clickable views are kept here so unbind can detach
 * their listeners. unbind nulls every view field and listener and may run only once.
 */
package com.pelritra.dealer.activity.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.SupportEditText;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
    /**
     * Set to null by unbind and used as the already-unbound flag.
     */
    protected T target;

    /**
     * Only needed so unbind can reach these views; the submit button has no field on the activity,
     * so this is its sole reference.
     */
    private View oldClearButtonView;
    private View newClearButtonView;
    private View submitButtonView;

    public ModifyPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // The quoted description names the field in the error ButterKnife raises when the id is
        // missing from the layout or the view has another type.
        target.oldPassword = finder.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", SupportEditText.class);
        // The clear icon is both a field and a click source, so the view is found once, cast for
        // the field, and the same View receives the listener.
        View view = finder.findRequiredView(source, R.id.old_clear_button, "field 'oldClearButton' and method 'onViewClicked'");
        target.oldClearButton = finder.castView(view, R.id.old_clear_button, "field 'oldClearButton'", ImageView.class);
        oldClearButtonView = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
        // itself on the main thread, so a quick double tap triggers one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.oldPasswordButton = finder.findRequiredViewAsType(source, R.id.old_password_button, "field 'oldPasswordButton'", CheckBox.class);
        target.newPassword = finder.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", SupportEditText.class);
        view = finder.findRequiredView(source, R.id.new_clear_button, "field 'newClearButton' and method 'onViewClicked'");
        target.newClearButton = finder.castView(view, R.id.new_clear_button, "field 'newClearButton'", ImageView.class);
        newClearButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.newPasswordButton = finder.findRequiredViewAsType(source, R.id.new_password_button, "field 'newPasswordButton'", CheckBox.class);
        // The submit button is only a click source, so the description mentions the method alone
        // and no field is assigned.
        view = finder.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on views that were
        // already nulled below.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.oldPassword = null;
        target.oldClearButton = null;
        target.oldPasswordButton = null;
        target.newPassword = null;
        target.newClearButton = null;
        target.newPasswordButton = null;

        // Detaching the listeners drops the anonymous listener objects, which each hold a
        // reference to the activity.
        oldClearButtonView.setOnClickListener(null);
        oldClearButtonView = null;
        newClearButtonView.setOnClickListener(null);
        newClearButtonView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;

        this.target = null;
    }
}

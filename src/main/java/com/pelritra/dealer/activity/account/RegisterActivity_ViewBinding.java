/*
 * Connects a RegisterActivity to its inflated layout for ButterKnife. The constructor finds each
 * required view by id, casts it to the field's type and assigns it to the activity, including the
 * ViewSwitcher that verfiy and the watcher rely on. The code, next, register and protocol views
 * each get a debounced click listener that forwards to onViewClicked. The binding keeps its own
 * references to those four views so unbind can detach their listeners. unbind nulls every view
 * field and listener and may run only once.
 */
package com.pelritra.dealer.activity.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.SupportEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    /**
     * Set to null by unbind and used as the already-unbound flag.
     */
    protected T target;

    /**
     * Kept only so unbind can reach these views; the protocol view has no activity field, so this
     * is its only reference.
     */
    private View codeButtonView;
    private View nextButtonView;
    private View registerButtonView;
    private View protocolButtonView;

    public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // The quoted description names the field in the error ButterKnife raises when the id is
        // missing from the layout or the view has another type.
        target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", SupportEditText.class);
        target.code = finder.findRequiredViewAsType(source, R.id.code, "field 'code'", SupportEditText.class);
        // The code button is both a field and a click source, so the view is found once, cast for
        // the field, and the same View receives the listener.
        View view = finder.findRequiredView(source, R.id.code_button, "field 'codeButton' and method 'onViewClicked'");
        target.codeButton = finder.castView(view, R.id.code_button, "field 'codeButton'", TextView.class);
        codeButtonView = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
        // itself on the main thread, so a quick double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.agreeButton = finder.findRequiredViewAsType(source, R.id.agree_button, "field 'agreeButton'", CheckBox.class);
        view = finder.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onViewClicked'");
        target.nextButton = finder.castView(view, R.id.next_button, "field 'nextButton'", TextView.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", SupportEditText.class);
        target.passwordButton = finder.findRequiredViewAsType(source, R.id.password_button, "field 'passwordButton'", CheckBox.class);
        view = finder.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'onViewClicked'");
        target.registerButton = finder.castView(view, R.id.register_button, "field 'registerButton'", TextView.class);
        registerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ViewSwitcher must be bound as well, because the back handler, the watcher and verfiy
        // all read its current child.
        target.viewSwitcher = finder.findRequiredViewAsType(source, R.id.switcher, "field 'viewSwitcher'", ViewSwitcher.class);
        // The protocol view is only a click source, so the description mentions the method alone
        // and no field is assigned.
        view = finder.findRequiredView(source, R.id.protocol_button, "method 'onViewClicked'");
        protocolButtonView = view;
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
        // A second unbind fails here instead of calling setOnClickListener on the views nulled
        // below.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.phone = null;
        target.code = null;
        target.codeButton = null;
        target.agreeButton = null;
        target.nextButton = null;
        target.password = null;
        target.passwordButton = null;
        target.registerButton = null;
        target.viewSwitcher = null;

        // Detaching the listeners drops the anonymous listener objects, which each hold a
        // reference to the activity.
        codeButtonView.setOnClickListener(null);
        codeButtonView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        registerButtonView.setOnClickListener(null);
        registerButtonView = null;
        protocolButtonView.setOnClickListener(null);
        protocolButtonView = null;

        this.target = null;
    }
}

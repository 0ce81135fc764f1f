/*
 * Binds the views of a publish screen's layout onto the fields of a PublishSourceActivity through
 * ButterKnife's Finder, and later undoes that binding. The constructor looks up each view by
 * resource id within source, casts it to the field's declared type and stores it on target. For
 * the eight clickable views it also keeps the view in a private field and installs a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked. unbind must run after
 * the constructor and only once: it clears every target field, detaches each stored listener and
 * drops target, so a second call throws.
 */
package com.pelritra.dealer.activity.carsrc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.SupportEditText;

/**
 * T lets a subclass of PublishSourceActivity be bound with the same field set; target is held
 * until unbind sets it to null, which is also how a repeated unbind is detected.
 */
public class PublishSourceActivity_ViewBinding<T extends PublishSourceActivity> implements Unbinder {
    protected T target;

    /**
     * These view fields hold the eight clickable views so unbind can later remove their listeners;
     * the submit and right buttons are reachable only through them, since the target has no field
     * for either.
     */
    private View view2131689941;
    private View view2131689944;
    private View view2131689945;
    private View view2131689946;
    private View view2131689952;
    private View view2131689959;
    private View view2131689680;
    private View view2131689769;

    public PublishSourceActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception carrying the quoted description if select_model
        // is absent from source, so a layout without it stops binding here; the same holds for
        // every lookup below.
        view = finder.findRequiredView(source, R.id.select_model, "field 'selectModel' and method 'onViewClicked'");
        // castView then checks the found view against TextView and fails with the field
        // description on a mismatch.
        target.selectModel = finder.castView(view, R.id.select_model, "field 'selectModel'", TextView.class);
        view2131689941 = view;
        // The debouncing listener lets a click through and drops further clicks until the main
        // thread re-enables it after the previous one, so a quick double tap calls onViewClicked
        // once; all eight listeners pass the clicked view to that same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType merges the lookup and the cast for views that need no click
        // listener.
        target.outColor = finder.findRequiredViewAsType(source, R.id.out_color, "field 'outColor'", SupportEditText.class);
        target.insideColor = finder.findRequiredViewAsType(source, R.id.inside_color, "field 'insideColor'", SupportEditText.class);
        view = finder.findRequiredView(source, R.id.select_state, "field 'selectState' and method 'onViewClicked'");
        target.selectState = finder.castView(view, R.id.select_state, "field 'selectState'", TextView.class);
        view2131689944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.select_version, "field 'selectVersion' and method 'onViewClicked'");
        target.selectVersion = finder.castView(view, R.id.select_version, "field 'selectVersion'", TextView.class);
        view2131689945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onViewClicked'");
        target.selectDate = finder.castView(view, R.id.select_date, "field 'selectDate'", TextView.class);
        view2131689946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.priceInput = finder.findRequiredViewAsType(source, R.id.price_input, "field 'priceInput'", SupportEditText.class);
        target.depositInput = finder.findRequiredViewAsType(source, R.id.deposit_input, "field 'depositInput'", SupportEditText.class);
        view = finder.findRequiredView(source, R.id.select_address, "field 'selectAddress' and method 'onViewClicked'");
        target.selectAddress = finder.castView(view, R.id.select_address, "field 'selectAddress'", TextView.class);
        view2131689952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.configInput = finder.findRequiredViewAsType(source, R.id.config_input, "field 'configInput'", SupportEditText.class);
        target.configCount = finder.findRequiredViewAsType(source, R.id.config_count, "field 'configCount'", TextView.class);
        target.remarkInput = finder.findRequiredViewAsType(source, R.id.remark_input, "field 'remarkInput'", SupportEditText.class);
        target.remarkCount = finder.findRequiredViewAsType(source, R.id.remark_count, "field 'remarkCount'", TextView.class);
        target.imageCount = finder.findRequiredViewAsType(source, R.id.image_count, "field 'imageCount'", TextView.class);
        view = finder.findRequiredView(source, R.id.image_button, "field 'imageButton' and method 'onViewClicked'");
        target.imageButton = finder.castView(view, R.id.image_button, "field 'imageButton'", ImageView.class);
        view2131689959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.images = finder.findRequiredViewAsType(source, R.id.images, "field 'images'", RelativeLayout.class);
        target.arrivalsTime = finder.findRequiredViewAsType(source, R.id.arrivals_time, "field 'arrivalsTime'", SupportEditText.class);
        target.arrivalsView = finder.findRequiredViewAsType(source, R.id.arrivals_view, "field 'arrivalsView'", LinearLayout.class);
        target.addressView = finder.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", LinearLayout.class);
        // submit_button is bound only for its click, with no target field, so its sole reference
        // is the private view field.
        view = finder.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
        view2131689680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.right_button, "method 'onViewClicked'");
        view2131689769 = view;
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
        // this.target is nulled at the end of unbind, so a second call lands here and throws
        // instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target's fields drops the activity's references to the views once the
        // binding is undone; any use of them after unbind sees null.
        target.selectModel = null;
        target.outColor = null;
        target.insideColor = null;
        target.selectState = null;
        target.selectVersion = null;
        target.selectDate = null;
        target.priceInput = null;
        target.depositInput = null;
        target.selectAddress = null;
        target.configInput = null;
        target.configCount = null;
        target.remarkInput = null;
        target.remarkCount = null;
        target.imageCount = null;
        target.imageButton = null;
        target.images = null;
        target.arrivalsTime = null;
        target.arrivalsView = null;
        target.addressView = null;

        // Each listener is removed before its stored view is dropped, so a click arriving after
        // unbind no longer reaches the target's onViewClicked.
        view2131689941.setOnClickListener(null);
        view2131689941 = null;
        view2131689944.setOnClickListener(null);
        view2131689944 = null;
        view2131689945.setOnClickListener(null);
        view2131689945 = null;
        view2131689946.setOnClickListener(null);
        view2131689946 = null;
        view2131689952.setOnClickListener(null);
        view2131689952 = null;
        view2131689959.setOnClickListener(null);
        view2131689959 = null;
        view2131689680.setOnClickListener(null);
        view2131689680 = null;
        view2131689769.setOnClickListener(null);
        view2131689769 = null;

        this.target = null;
    }
}

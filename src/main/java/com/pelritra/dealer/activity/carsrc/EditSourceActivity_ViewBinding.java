/*
 * Binds an EditSourceActivity's views to its fields and sends clicks on eight views to its single
 * onViewClicked method, using ButterKnife's Finder to look views up in the given source. The
 * constructor does all the binding in one pass. For each clickable view it also keeps a private
 * reference, so that unbind can later detach that view's listener. unbind reverses the work and
 * may run only once per instance. A second call throws IllegalStateException.
 */
package com.pelritra.dealer.activity.carsrc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.SupportEditText;

public class EditSourceActivity_ViewBinding<T extends EditSourceActivity> implements Unbinder {
    /**
     * The activity being bound. It stays set until unbind clears it, and the null value is what
     * the check in unbind uses to detect a repeated call.
     */
    protected T target;

    /**
     * Holds the select_model view only so that unbind can remove its listener. Each of the other
     * private View fields does the same for one clickable id.
     */
    private View view2131689941;

    private View view2131689944;

    private View view2131689945;

    private View view2131689946;

    private View view2131689952;

    private View view2131689959;

    private View view2131689680;

    private View view2131689769;

    /**
     * Each lookup names the field or method in its description string, and Finder reports that
     * text in its error if the id is missing from source or has the wrong type.
     */
    public EditSourceActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The view is fetched as a plain View and then cast separately, because the uncast
        // reference is kept for the listener while the cast one fills the field.
        view = finder.findRequiredView(source, R.id.select_model, "field 'selectModel' and method 'onViewClicked'");
        target.selectModel = finder.castView(view, R.id.select_model, "field 'selectModel'", TextView.class);
        view2131689941 = view;
        // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks before it
        // calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same onViewClicked method, so the activity must
                // tell the clicks apart by the view passed in, for example by its id.
                target.onViewClicked(p0);
            }
        });
        // Views that need a field but no click handling are looked up and cast in one call.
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
        target.images = finder.findRequiredViewAsType(source, R.id.images, "field 'images'", RelativeLayout.class);
        target.arrivalsTime = finder.findRequiredViewAsType(source, R.id.arrivals_time, "field 'arrivalsTime'", SupportEditText.class);
        target.arrivalsView = finder.findRequiredViewAsType(source, R.id.arrivals_view, "field 'arrivalsView'", LinearLayout.class);
        target.addressView = finder.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", LinearLayout.class);
        // image_button, submit_button and right_button get no field on the activity, so their
        // private references are the only way unbind can reach them.
        view = finder.findRequiredView(source, R.id.image_button, "method 'onViewClicked'");
        view2131689959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // The field is copied to a local variable, so the null check and the clearing that follows
        // both work on one value.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling the fields drops the activity's references to the views, so the view hierarchy
        // cannot be reached through it after unbinding.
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
        target.images = null;
        target.arrivalsTime = null;
        target.arrivalsView = null;
        target.addressView = null;

        // Every listener captures target, so each clickable view's listener is removed before that
        // view's reference is dropped. A listener left in place would keep the activity reachable
        // from the view.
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

        // Clearing target makes any later unbind call fail the null check above.
        this.target = null;
    }
}

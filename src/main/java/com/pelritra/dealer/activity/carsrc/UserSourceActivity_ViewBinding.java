/*
 * Fills the five view fields of UserSourceActivity from a layout by id and sends clicks on the two
 * tab buttons to onViewClicked. Each tab button is looked up once and cast to TextView for its
 * field. It also gets a debouncing click listener and is kept so unbind can detach that listener.
 * unbind clears every field and listener it set, and a second call throws.
 */
package com.pelritra.dealer.activity.carsrc;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;

public class UserSourceActivity_ViewBinding<T extends UserSourceActivity> implements Unbinder{
    protected T target;
    private View sellingButtonView;
    private View unsellButtonView;

    public UserSourceActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // switcher is taken as a plain View, so any view type with this id binds. The other
        // lookups fail when the id is missing or, where a type is given, when the view has another
        // type.
        target.switcher = finder.findRequiredView(source, R.id.switcher, "field 'switcher'");
        View view = finder.findRequiredView(source, R.id.selling_button, "field 'sellingButton' and method 'onViewClicked'");
        // castView checks the view already found against TextView, so one lookup serves both the
        // field and the click listener.
        target.sellingButton = finder.castView(view, R.id.selling_button, "field 'sellingButton'", TextView.class);
        sellingButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.unsell_button, "field 'unsellButton' and method 'onViewClicked'");
        target.unsellButton = finder.castView(view, R.id.unsell_button, "field 'unsellButton'", TextView.class);
        unsellButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.switcherParent = finder.findRequiredViewAsType(source, R.id.switcher_parent, "field 'switcherParent'", RelativeLayout.class);
        target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.switcher = null;
        target.sellingButton = null;
        target.unsellButton = null;
        target.switcherParent = null;
        target.viewPager = null;
        sellingButtonView.setOnClickListener(null);
        sellingButtonView = null;
        unsellButtonView.setOnClickListener(null);
        unsellButtonView = null;
        this.target = null;
    }

}

/*
 * Looks up the four views that VehicleBrandActivity's @BindView fields declare and assigns them to
 * the activity, then sets them back to null on unbind. Every lookup is required, so a layout
 * missing one of these ids fails at bind time instead of leaving a null field.
 */
package com.pelritra.dealer.activity.vehicle;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.echoleaf.frame.views.listview.LetterListView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

public class VehicleBrandActivity_ViewBinding<T extends VehicleBrandActivity> implements Unbinder {
  protected T target;

  public VehicleBrandActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.brandList = finder.findRequiredViewAsType(source, R.id.brand_list, "field 'brandList'", ListView.class);
    target.letterList = finder.findRequiredViewAsType(source, R.id.letter_list, "field 'letterList'", LetterListView.class);
    target.unlimitedButton = finder.findRequiredViewAsType(source, R.id.unlimited_button, "field 'unlimitedButton'", TextView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.brandList = null;
    target.letterList = null;
    target.unlimitedButton = null;
    target.header = null;

    this.target = null;
  }
}

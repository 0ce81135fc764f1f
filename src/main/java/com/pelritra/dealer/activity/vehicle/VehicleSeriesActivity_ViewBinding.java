/*
 * Fills the five @BindView fields of a VehicleSeriesActivity from its layout and clears them again
 * on unbind. Each lookup goes through the Finder with the field's resource id and expected class.
 * A missing or mistyped view stops binding, and the quoted field name appears in the error. The
 * activity must not touch these fields after unbind.
 */
package com.pelritra.dealer.activity.vehicle;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

public class VehicleSeriesActivity_ViewBinding<T extends VehicleSeriesActivity> implements Unbinder {
  protected T target;

  public VehicleSeriesActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.logoImage = finder.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImage'", SimpleDraweeView.class);
    target.brandNameText = finder.findRequiredViewAsType(source, R.id.brand_name_text, "field 'brandNameText'", TextView.class);
    target.seriesList = finder.findRequiredViewAsType(source, R.id.series_list, "field 'seriesList'", ListView.class);
    target.unlimitedButton = finder.findRequiredViewAsType(source, R.id.unlimited_button, "field 'unlimitedButton'", TextView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logoImage = null;
    target.brandNameText = null;
    target.seriesList = null;
    target.unlimitedButton = null;
    target.header = null;

    this.target = null;
  }
}

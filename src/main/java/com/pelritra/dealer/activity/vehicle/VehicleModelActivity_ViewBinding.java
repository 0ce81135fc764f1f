/*
 * Connects the six view fields of a VehicleModelActivity to views in its layout, and clears them
 * again on unbind. The constructor looks up each view through the Finder by resource id and
 * expected class. If a required view is missing or has the wrong type, binding fails, and the
 * quoted field name appears in the error. unbind nulls those same fields.
 */
package com.pelritra.dealer.activity.vehicle;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

public class VehicleModelActivity_ViewBinding<T extends VehicleModelActivity> implements Unbinder {
  protected T target;

  public VehicleModelActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.modelList = finder.findRequiredViewAsType(source, R.id.model_list, "field 'modelList'", ListView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.saveButton = finder.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", TextView.class);
    target.modelInput = finder.findRequiredViewAsType(source, R.id.model_input, "field 'modelInput'", EditText.class);
    target.inputView = finder.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", LinearLayout.class);
    target.dataView = finder.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.modelList = null;
    target.header = null;
    target.saveButton = null;
    target.modelInput = null;
    target.inputView = null;
    target.dataView = null;

    // Dropping the target last means the null check above turns any second unbind into an
    // IllegalStateException.
    this.target = null;
  }
}

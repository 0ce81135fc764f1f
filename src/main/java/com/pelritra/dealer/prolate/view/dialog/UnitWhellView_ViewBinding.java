/*
 * Binds the six views of a UnitWhellView to its fields through a ButterKnife Finder, and clears
 * those fields again on unbind. The constructor looks each view up by id in the given source and
 * stores it on the target. unbind can run only once, because it nulls the stored target and a
 * second call then throws.
 */
package com.pelritra.dealer.prolate.view.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.WheelView;

public class UnitWhellView_ViewBinding<T extends UnitWhellView> implements Unbinder {
  protected T target;

  public UnitWhellView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the string names
    // the field in that error.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.unitTitle = finder.findRequiredViewAsType(source, R.id.unit_title, "field 'unitTitle'", TextView.class);
    target.wheelView = finder.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
    target.unitText = finder.findRequiredViewAsType(source, R.id.unit_text, "field 'unitText'", TextView.class);
    target.cancelButton = finder.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    target.okButton = finder.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.unitTitle = null;
    target.wheelView = null;
    target.unitText = null;
    target.cancelButton = null;
    target.okButton = null;

    this.target = null;
  }
}

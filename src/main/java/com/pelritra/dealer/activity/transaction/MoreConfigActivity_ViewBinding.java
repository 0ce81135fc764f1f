/*
 * Fills the activity's three bound fields from the source through Finder, and unbind sets them to
 * null again. The same object can be unbound only once.
 */
package com.pelritra.dealer.activity.transaction;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

public class MoreConfigActivity_ViewBinding<T extends MoreConfigActivity> implements Unbinder {
  protected T target;

  public MoreConfigActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or of another type; the quoted text
    // names the field in that error.
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.textView = finder.findRequiredViewAsType(source, R.id.brand_etc_text, "field 'textView'", TextView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.textView = null;
    target.header = null;

    this.target = null;
  }
}

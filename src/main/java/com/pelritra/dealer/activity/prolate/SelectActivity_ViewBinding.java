/*
 * Binds and releases the two views that SelectActivity reads through its selectList and header
 * fields, looking each one up by resource id in the given source.
 */
package com.pelritra.dealer.activity.prolate;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

public class SelectActivity_ViewBinding<T extends SelectActivity> implements Unbinder {
  protected T target;

  public SelectActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so a missing view or one of another type stops binding here
    // instead of leaving a null field.
    target.selectList = finder.findRequiredViewAsType(source, R.id.select_list, "field 'selectList'", ListView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectList = null;
    target.header = null;

    // With target cleared, a second unbind call throws at the check above.
    this.target = null;
  }
}

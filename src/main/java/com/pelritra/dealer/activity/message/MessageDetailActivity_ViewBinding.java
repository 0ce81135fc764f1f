/*
 * Fills the activity's four view fields from the given source at construction and clears them
 * again in unbind, which may run only once.
 */
package com.pelritra.dealer.activity.message;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
  protected T target;

  public MessageDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes binding fail, with the
    // quoted field name in the error.
    target.titleText = finder.findRequiredViewAsType(source, R.id.message_title, "field 'titleText'", TextView.class);
    target.dateText = finder.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.contentText = finder.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.dateText = null;
    target.contentText = null;
    target.header = null;

    this.target = null;
  }
}

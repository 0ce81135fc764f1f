/*
 * Library hook for MessageDetailActivity; it only creates the binding object that does the view
 * lookups.
 */
package com.pelritra.dealer.activity.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageDetailActivity_ViewBinder implements ViewBinder<MessageDetailActivity> {
  @Override public Unbinder bind(Finder finder, MessageDetailActivity target, Object source) {
    return new MessageDetailActivity_ViewBinding<>(target, finder, source);
  }
}

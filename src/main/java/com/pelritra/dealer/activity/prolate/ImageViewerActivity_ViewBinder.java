/*
 * Creates an ImageViewerActivity_ViewBinding, which fills the activity's three bound views from
 * source and serves as the returned Unbinder.
 */
package com.pelritra.dealer.activity.prolate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageViewerActivity_ViewBinder implements ViewBinder<ImageViewerActivity> {
  @Override public Unbinder bind(Finder finder, ImageViewerActivity target, Object source) {
    return new ImageViewerActivity_ViewBinding<>(target, finder, source);
  }
}

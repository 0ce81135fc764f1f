/*
 * Binds and releases the single image view of one image-list holder: the constructor looks up the
 * required view by id in source and stores it on the holder, and unbind nulls it again, throwing
 * if run a second time.
 */
package com.pelritra.dealer.activity.carsrc;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;

public class SellcarDetailActivity$ImageViewHolder_ViewBinding<T extends SellcarDetailActivity.ImageViewHolder> implements Unbinder {
  protected T target;

  public SellcarDetailActivity$ImageViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;

    this.target = null;
  }
}

/*
 * Fills ImageViewerActivity's pager, counter text and header from the given source via Finder,
 * failing if a required view is missing or has the wrong type. unbind nulls them again; there are
 * no click listeners, so only the target is kept.
 */
package com.pelritra.dealer.activity.prolate;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.echoleaf.frame.views.ScrollAbleViewPager;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

public class ImageViewerActivity_ViewBinding<T extends ImageViewerActivity> implements Unbinder {
  protected T target;

  public ImageViewerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.picsViewPager = finder.findRequiredViewAsType(source, R.id.pics_view_pager, "field 'picsViewPager'", ScrollAbleViewPager.class);
    target.countTip = finder.findRequiredViewAsType(source, R.id.count_tip, "field 'countTip'", TextView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picsViewPager = null;
    target.countTip = null;
    target.header = null;

    this.target = null;
  }
}

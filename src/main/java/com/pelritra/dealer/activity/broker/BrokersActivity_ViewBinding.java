/*
 * Connects BrokersActivity's view fields to the views found in the given source and sends clicks
 * on the three tab buttons to the activity's onClick(). The constructor looks up each view by id,
 * failing if a view is absent or of the wrong type, and keeps the three button views so unbind()
 * can clear their listeners later. unbind() reverses all of this once; a second call throws.
 */
package com.pelritra.dealer.activity.broker;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.echoleaf.frame.views.ScrollAbleViewPager;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;

public class BrokersActivity_ViewBinding<T extends BrokersActivity> implements Unbinder {
  protected T target;

  /**
   * The three tab button views are kept only so unbind() can remove their click listeners.
   */
  private View view2131689640;

  private View view2131689641;

  private View view2131689642;

  public BrokersActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyDataBehaviorView.class);
    target.switcher = finder.findRequiredView(source, R.id.switcher, "field 'switcher'");
    // Found once and used for both the field and the click listener, as the description string
    // says.
    view = finder.findRequiredView(source, R.id.review_button, "field 'reviewButton' and method 'onClick'");
    target.reviewButton = finder.castView(view, R.id.review_button, "field 'reviewButton'", TextView.class);
    view2131689640 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, then passes it to
    // onClick(), which switches the pager page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.joined_button, "field 'joinedButton' and method 'onClick'");
    target.joinedButton = finder.castView(view, R.id.joined_button, "field 'joinedButton'", TextView.class);
    view2131689641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.other_button, "field 'otherButton' and method 'onClick'");
    target.otherButton = finder.castView(view, R.id.other_button, "field 'otherButton'", TextView.class);
    view2131689642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switcherParent = finder.findRequiredViewAsType(source, R.id.switcher_parent, "field 'switcherParent'", RelativeLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ScrollAbleViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields leaves the activity with no references to its views after unbind.
    target.header = null;
    target.emptyView = null;
    target.switcher = null;
    target.reviewButton = null;
    target.joinedButton = null;
    target.otherButton = null;
    target.switcherParent = null;
    target.viewPager = null;

    // Listeners are removed before the view references are dropped, while the views are still
    // reachable.
    view2131689640.setOnClickListener(null);
    view2131689640 = null;
    view2131689641.setOnClickListener(null);
    view2131689641 = null;
    view2131689642.setOnClickListener(null);
    view2131689642 = null;

    this.target = null;
  }
}

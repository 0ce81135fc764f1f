/*
 * Wires BusinessCardInfoActivity's views and click handlers. The constructor assigns nine view
 * fields by id and routes clicks on the face and submit buttons to onViewClicked. unbind reverses
 * all of it. The two button views are kept in fields of this class only so that unbind can detach
 * their listeners, since the activity holds no fields for them.
 */
package com.pelritra.dealer.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.HeaderView;
import com.pelritra.dealer.prolate.view.SupportEditText;

public class BusinessCardInfoActivity_ViewBinding<T extends BusinessCardInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener later.
   */
  private View faceButtonView;

  private View submitButtonView;

  public BusinessCardInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.face = finder.findRequiredViewAsType(source, R.id.face, "field 'face'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.position = finder.findRequiredViewAsType(source, R.id.position, "field 'position'", SupportEditText.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", SupportEditText.class);
    target.weixin = finder.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", SupportEditText.class);
    target.qq = finder.findRequiredViewAsType(source, R.id.qq, "field 'qq'", SupportEditText.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The emptyDataBehaviorView field is bound to the swipe_target id, not to an id of its own
    // name.
    target.emptyDataBehaviorView = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'emptyDataBehaviorView'", EmptyDataBehaviorView.class);
    // The description names the bound method and is used in the error raised when the id is
    // missing.
    View view = finder.findRequiredView(source, R.id.face_button, "method 'onViewClicked'");
    faceButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on the button
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.face = null;
    target.name = null;
    target.position = null;
    target.phone = null;
    target.weixin = null;
    target.qq = null;
    target.address = null;
    target.emptyDataBehaviorView = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the activity.
    faceButtonView.setOnClickListener(null);
    faceButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    this.target = null;
  }
}

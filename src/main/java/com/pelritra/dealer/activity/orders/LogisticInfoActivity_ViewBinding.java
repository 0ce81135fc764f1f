/*
 * Binds seven views of the logistics screen to LogisticInfoActivity fields and routes clicks on
 * the edit button and the upload area to its onViewClicked. It keeps those two views so unbind can
 * detach their listeners. Every lookup is required, so a missing id or a wrong view class throws
 * during construction.
 */
package com.pelritra.dealer.activity.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

public class LogisticInfoActivity_ViewBinding<T extends LogisticInfoActivity> implements Unbinder {
  protected T target;

  private View editButtonView;

  private View uploadButtonView;

  /**
   * The edit button is both a field and a click target, so one lookup serves both. Its click and
   * the upload button's click reach the same handler, which switches on the view id.
   */
  public LogisticInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.logisticNo = finder.findRequiredViewAsType(source, R.id.logistic_no, "field 'logisticNo'", TextView.class);
    target.logisticCompany = finder.findRequiredViewAsType(source, R.id.logistic_company, "field 'logisticCompany'", TextView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.uploadImage = finder.findRequiredViewAsType(source, R.id.upload_image, "field 'uploadImage'", SimpleDraweeView.class);
    view = finder.findRequiredView(source, R.id.edit_button, "field 'editButton' and method 'onViewClicked'");
    target.editButton = finder.castView(view, R.id.edit_button, "field 'editButton'", ImageView.class);
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.uploadText = finder.findRequiredViewAsType(source, R.id.upload_text, "field 'uploadText'", TextView.class);
    target.vehicleInspection = finder.findRequiredViewAsType(source, R.id.vehicle_inspection, "field 'vehicleInspection'", LinearLayout.class);
    // The upload button has no field on the activity and is bound only for its click.
    view = finder.findRequiredView(source, R.id.upload_button, "method 'onViewClicked'");
    uploadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws if already unbound. Otherwise it nulls the fields, detaches both listeners and clears
   * target, so a second call fails.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logisticNo = null;
    target.logisticCompany = null;
    target.header = null;
    target.uploadImage = null;
    target.editButton = null;
    target.uploadText = null;
    target.vehicleInspection = null;

    editButtonView.setOnClickListener(null);
    editButtonView = null;
    uploadButtonView.setOnClickListener(null);
    uploadButtonView = null;

    this.target = null;
  }
}

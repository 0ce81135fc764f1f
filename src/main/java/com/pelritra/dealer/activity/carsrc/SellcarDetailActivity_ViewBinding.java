/*
 * Wires SellcarDetailActivity to its layout and later undoes that. The constructor looks up each
 * required view by id in source, cast to the field's type, and assigns it to the target; the
 * report, call and right buttons get debounced click listeners that all forward to onViewClicked,
 * and those three views are kept so their listeners can be removed. unbind clears each view field
 * and each listener, then drops the target, so a second call throws.
 */
package com.pelritra.dealer.activity.carsrc;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;

public class SellcarDetailActivity_ViewBinding<T extends SellcarDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views, in order report, call and right button, held only so unbind can
   * detach their listeners.
   */
  private View view2131689992;

  private View view2131689652;

  private View view2131689769;

  public SellcarDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.brandEtc = finder.findRequiredViewAsType(source, R.id.brand_etc, "field 'brandEtc'", TextView.class);
    target.face = finder.findRequiredViewAsType(source, R.id.face, "field 'face'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mainBrand = finder.findRequiredViewAsType(source, R.id.main_brand, "field 'mainBrand'", TextView.class);
    target.company = finder.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.companyView = finder.findRequiredView(source, R.id.company_view, "field 'companyView'");
    View view;
    // The report button is both a field and a click target, so it is found once, cast for the
    // field, and its raw view kept for the listener.
    view = finder.findRequiredView(source, R.id.report_button, "field 'reportButton' and method 'onViewClicked'");
    target.reportButton = finder.castView(view, R.id.report_button, "field 'reportButton'", TextView.class);
    view2131689992 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updateTime = finder.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    target.number = finder.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.carversion = finder.findRequiredViewAsType(source, R.id.carversion, "field 'carversion'", TextView.class);
    target.color = finder.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    target.carstate = finder.findRequiredViewAsType(source, R.id.carstate, "field 'carstate'", TextView.class);
    target.arrivalTime = finder.findRequiredViewAsType(source, R.id.arrival_time, "field 'arrivalTime'", TextView.class);
    target.dateView = finder.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", LinearLayout.class);
    target.config = finder.findRequiredViewAsType(source, R.id.config, "field 'config'", TextView.class);
    target.configView = finder.findRequiredViewAsType(source, R.id.config_view, "field 'configView'", LinearLayout.class);
    target.remark = finder.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.remarkView = finder.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", LinearLayout.class);
    target.imageCount = finder.findRequiredViewAsType(source, R.id.image_count, "field 'imageCount'", TextView.class);
    target.images = finder.findRequiredViewAsType(source, R.id.images, "field 'images'", RecyclerView.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", LinearLayout.class);
    target.detailView = finder.findRequiredViewAsType(source, R.id.detail_view, "field 'detailView'", LinearLayout.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.stateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", TextView.class);
    target.sellerType = finder.findRequiredViewAsType(source, R.id.seller_type, "field 'sellerType'", TextView.class);
    target.location = finder.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.locationView = finder.findRequiredView(source, R.id.location_view, "field 'locationView'");
    // The call and right buttons have no field; they are looked up only to attach the same
    // handler.
    view = finder.findRequiredView(source, R.id.call_button, "method 'onViewClicked'");
    view2131689652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_button, "method 'onViewClicked'");
    view2131689769 = view;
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
    // A null target means unbind already ran; a second call fails at once instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.brandEtc = null;
    target.face = null;
    target.name = null;
    target.mainBrand = null;
    target.company = null;
    target.companyView = null;
    target.reportButton = null;
    target.updateTime = null;
    target.number = null;
    target.carversion = null;
    target.color = null;
    target.carstate = null;
    target.arrivalTime = null;
    target.dateView = null;
    target.config = null;
    target.configView = null;
    target.remark = null;
    target.remarkView = null;
    target.imageCount = null;
    target.images = null;
    target.imageView = null;
    target.detailView = null;
    target.price = null;
    target.scrollView = null;
    target.stateView = null;
    target.sellerType = null;
    target.location = null;
    target.locationView = null;

    // Listeners are removed before the views are dropped, so the detached buttons no longer
    // reference the target.
    view2131689992.setOnClickListener(null);
    view2131689992 = null;
    view2131689652.setOnClickListener(null);
    view2131689652 = null;
    view2131689769.setOnClickListener(null);
    view2131689769 = null;

    // Clearing target last is what makes a later unbind hit the check above.
    this.target = null;
  }
}

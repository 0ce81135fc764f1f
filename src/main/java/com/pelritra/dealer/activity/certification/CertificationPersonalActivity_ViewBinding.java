/*
 * Fills the view fields of a CertificationPersonalActivity from its layout and sends clicks on the
 * three photo selectors and the submit button to onViewClicked. The constructor looks up every
 * view through the Finder. It casts views for the TextView and SupportEditText fields and leaves
 * the three status panels as plain View. Clickable views are also kept in private fields so unbind
 * can remove their listeners. unbind nulls the activity's fields, then detaches the listeners, and
 * it can succeed only once.
 */
package com.pelritra.dealer.activity.certification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.SupportEditText;

public class CertificationPersonalActivity_ViewBinding<T extends CertificationPersonalActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been undone.
   */
  protected T target;

  /**
   * Each of these four fields pairs with one clickable view assigned in the constructor and exists
   * only so unbind can detach its listener.
   */
  private View view2131689713;

  private View view2131689714;

  private View view2131689715;

  private View view2131689680;

  public CertificationPersonalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.realnameInput = finder.findRequiredViewAsType(source, R.id.realname_input, "field 'realnameInput'", SupportEditText.class);
    target.idcardNumberInput = finder.findRequiredViewAsType(source, R.id.idcard_number_input, "field 'idcardNumberInput'", SupportEditText.class);
    target.companyNameInput = finder.findRequiredViewAsType(source, R.id.company_name_input, "field 'companyNameInput'", SupportEditText.class);
    // Fetched untyped first so the one instance can be cast into selectFront and also kept for
    // unbind.
    view = finder.findRequiredView(source, R.id.select_front, "field 'selectFront' and method 'onViewClicked'");
    target.selectFront = finder.castView(view, R.id.select_front, "field 'selectFront'", TextView.class);
    view2131689713 = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_rear, "field 'selectRear' and method 'onViewClicked'");
    target.selectRear = finder.castView(view, R.id.select_rear, "field 'selectRear'", TextView.class);
    view2131689714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_handheld, "field 'selectHandheld' and method 'onViewClicked'");
    target.selectHandheld = finder.castView(view, R.id.select_handheld, "field 'selectHandheld'", TextView.class);
    view2131689715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showFront = finder.findRequiredViewAsType(source, R.id.show_front, "field 'showFront'", TextView.class);
    target.showRear = finder.findRequiredViewAsType(source, R.id.show_rear, "field 'showRear'", TextView.class);
    target.showHandheld = finder.findRequiredViewAsType(source, R.id.show_handheld, "field 'showHandheld'", TextView.class);
    target.realname = finder.findRequiredViewAsType(source, R.id.realname, "field 'realname'", TextView.class);
    target.idcardNumber = finder.findRequiredViewAsType(source, R.id.idcard_number, "field 'idcardNumber'", TextView.class);
    target.companyName = finder.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    // The status panels are bound as plain View, so no cast is made and any view type with these
    // ids is accepted.
    target.certification = finder.findRequiredView(source, R.id.certification, "field 'certification'");
    target.certificating = finder.findRequiredView(source, R.id.certificating, "field 'certificating'");
    target.certificated = finder.findRequiredView(source, R.id.certificated, "field 'certificated'");
    target.tip = finder.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    // The submit button has no field in the activity; it is looked up only to attach the click
    // forwarder.
    view = finder.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
    view2131689680 = view;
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
    // A second unbind fails fast here instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.realnameInput = null;
    target.idcardNumberInput = null;
    target.companyNameInput = null;
    target.selectFront = null;
    target.selectRear = null;
    target.selectHandheld = null;
    target.showFront = null;
    target.showRear = null;
    target.showHandheld = null;
    target.realname = null;
    target.idcardNumber = null;
    target.companyName = null;
    target.certification = null;
    target.certificating = null;
    target.certificated = null;
    target.tip = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks that capture the activity.
    view2131689713.setOnClickListener(null);
    view2131689713 = null;
    view2131689714.setOnClickListener(null);
    view2131689714 = null;
    view2131689715.setOnClickListener(null);
    view2131689715 = null;
    view2131689680.setOnClickListener(null);
    view2131689680 = null;

    this.target = null;
  }
}

/*
 * Wires the enterprise certification screen's views into the fields of a
 * CertificationEnterpriseActivity and sends clicks on nine views to its single onViewClicked
 * method, which must tell them apart by view id. The constructor looks up each view in source
 * through the Finder and casts it where the field needs a specific type. For each clickable view
 * it also keeps a private reference so unbind can detach the listener later. unbind nulls the
 * activity's view fields, clears every listener set here and drops the target, so it can succeed
 * only once; a second call throws.
 */
package com.pelritra.dealer.activity.certification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.SupportEditText;

public class CertificationEnterpriseActivity_ViewBinding<T extends CertificationEnterpriseActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is what marks
   * the binding as already cleared.
   */
  protected T target;

  /**
   * Each of the following view fields pairs with one clickable view assigned in the constructor
   * and is kept only so unbind can remove that view's click listener.
   */
  private View view2131689699;

  private View view2131689700;

  private View view2131689702;

  private View view2131689703;

  private View view2131689769;

  private View view2131689693;

  private View view2131689697;

  private View view2131689704;

  private View view2131689680;

  /**
   * The required-view lookups fail when an id is absent from source or the view has the wrong
   * type, so the layout must contain every id used below. The description string passed with each
   * lookup names the field or method for that failure message.
   */
  public CertificationEnterpriseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.companyNameInput = finder.findRequiredViewAsType(source, R.id.company_name_input, "field 'companyNameInput'", SupportEditText.class);
    target.companyQuery = finder.findRequiredViewAsType(source, R.id.company_query, "field 'companyQuery'", TextView.class);
    target.querySuccess = finder.findRequiredViewAsType(source, R.id.query_success, "field 'querySuccess'", LinearLayout.class);
    // Views that are both a field and a click target are fetched untyped first, so the same
    // instance can be cast into the field and also stored for unbind.
    view = finder.findRequiredView(source, R.id.select_company_type, "field 'selectCompanyType' and method 'onViewClicked'");
    target.selectCompanyType = finder.castView(view, R.id.select_company_type, "field 'selectCompanyType'", TextView.class);
    view2131689699 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // rapid double tap reaches onViewClicked once. Every listener passes the clicked view on, so
    // the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_city, "field 'selectCity' and method 'onViewClicked'");
    target.selectCity = finder.castView(view, R.id.select_city, "field 'selectCity'", TextView.class);
    view2131689700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressInput = finder.findRequiredViewAsType(source, R.id.address_input, "field 'addressInput'", SupportEditText.class);
    view = finder.findRequiredView(source, R.id.select_business_license, "field 'selectBusinessLicense' and method 'onViewClicked'");
    target.selectBusinessLicense = finder.castView(view, R.id.select_business_license, "field 'selectBusinessLicense'", TextView.class);
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_employment_proof, "field 'selectEmploymentProof' and method 'onViewClicked'");
    target.selectEmploymentProof = finder.castView(view, R.id.select_employment_proof, "field 'selectEmploymentProof'", TextView.class);
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showBusinessLicense = finder.findRequiredViewAsType(source, R.id.show_business_license, "field 'showBusinessLicense'", TextView.class);
    target.showEmploymentProof = finder.findRequiredViewAsType(source, R.id.show_employment_proof, "field 'showEmploymentProof'", TextView.class);
    target.uncertified = finder.findRequiredViewAsType(source, R.id.uncertified, "field 'uncertified'", LinearLayout.class);
    target.companyType = finder.findRequiredViewAsType(source, R.id.company_type, "field 'companyType'", TextView.class);
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.tip = finder.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.certificated = finder.findRequiredViewAsType(source, R.id.certificated, "field 'certificated'", LinearLayout.class);
    target.certification = finder.findRequiredViewAsType(source, R.id.certification, "field 'certification'", ViewSwitcher.class);
    target.certificating = finder.findRequiredViewAsType(source, R.id.certificating, "field 'certificating'", LinearLayout.class);
    // The remaining five buttons have no field in the activity; they are looked up only to attach
    // the click forwarder and are remembered only for unbind.
    view = finder.findRequiredView(source, R.id.right_button, "method 'onViewClicked'");
    view2131689769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_button, "method 'onViewClicked'");
    view2131689693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_button, "method 'onViewClicked'");
    view2131689697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.download_button, "method 'onViewClicked'");
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
    view2131689680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is read into a local before this.target is cleared at the end. The null check makes a
   * repeated unbind fail with a clear message instead of a NullPointerException on the
   * already-nulled view fields.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.companyNameInput = null;
    target.companyQuery = null;
    target.querySuccess = null;
    target.selectCompanyType = null;
    target.selectCity = null;
    target.addressInput = null;
    target.selectBusinessLicense = null;
    target.selectEmploymentProof = null;
    target.showBusinessLicense = null;
    target.showEmploymentProof = null;
    target.uncertified = null;
    target.companyType = null;
    target.city = null;
    target.tip = null;
    target.certificated = null;
    target.certification = null;
    target.certificating = null;

    // Each listener is removed before its view reference is dropped, so views that outlive this
    // binding no longer hold anonymous listeners that capture the activity.
    view2131689699.setOnClickListener(null);
    view2131689699 = null;
    view2131689700.setOnClickListener(null);
    view2131689700 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131689769.setOnClickListener(null);
    view2131689769 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
    view2131689680.setOnClickListener(null);
    view2131689680 = null;

    this.target = null;
  }
}

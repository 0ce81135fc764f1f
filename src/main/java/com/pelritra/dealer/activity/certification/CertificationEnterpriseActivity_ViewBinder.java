/*
 * Connects ButterKnife to CertificationEnterpriseActivity: bind builds a
 * CertificationEnterpriseActivity_ViewBinding from target, finder and source and returns it as the
 * Unbinder.
 */
package com.pelritra.dealer.activity.certification;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CertificationEnterpriseActivity_ViewBinder implements ViewBinder<CertificationEnterpriseActivity> {
  @Override
  public Unbinder bind(Finder finder, CertificationEnterpriseActivity target, Object source) {
    return new CertificationEnterpriseActivity_ViewBinding<>(target, finder, source);
  }
}

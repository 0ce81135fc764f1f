/*
 * Supplies the ButterKnife binding for CertificationPersonalActivity by building a
 * CertificationPersonalActivity_ViewBinding over the given finder and source; the returned
 * Unbinder undoes it.
 */
package com.pelritra.dealer.activity.certification;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CertificationPersonalActivity_ViewBinder implements ViewBinder<CertificationPersonalActivity> {
  @Override
  public Unbinder bind(Finder finder, CertificationPersonalActivity target, Object source) {
    return new CertificationPersonalActivity_ViewBinding<>(target, finder, source);
  }
}

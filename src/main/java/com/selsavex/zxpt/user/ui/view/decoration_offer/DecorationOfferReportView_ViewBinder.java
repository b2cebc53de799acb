/*
 * Butter Knife entry point for DecorationOfferReportView: bind builds a
 * DecorationOfferReportView_ViewBinding, which fills the target's annotated fields from source and
 * serves as the returned Unbinder.
 */
package com.selsavex.zxpt.user.ui.view.decoration_offer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DecorationOfferReportView_ViewBinder implements ViewBinder<DecorationOfferReportView> {
  @Override
  public Unbinder bind(Finder finder, DecorationOfferReportView target, Object source) {
    return new DecorationOfferReportView_ViewBinding<>(target, finder, source);
  }
}

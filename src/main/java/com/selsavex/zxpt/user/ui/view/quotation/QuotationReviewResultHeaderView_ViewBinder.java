/*
 * Binds a QuotationReviewResultHeaderView by building its ViewBinding from the given finder and
 * source. That binding is returned so the caller can later clear the fields and the click
 * listener.
 */
package com.selsavex.zxpt.user.ui.view.quotation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuotationReviewResultHeaderView_ViewBinder
    implements ViewBinder<QuotationReviewResultHeaderView> {
  @Override
  public Unbinder bind(Finder finder, QuotationReviewResultHeaderView target, Object source) {
    return new QuotationReviewResultHeaderView_ViewBinding<>(target, finder, source);
  }
}

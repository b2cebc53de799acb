/*
 * Butter Knife entry point that builds the binding assigning QuotationReviewResultFragment's list,
 * header and empty-text views.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuotationReviewResultFragment_ViewBinder implements ViewBinder<QuotationReviewResultFragment> {
  @Override public Unbinder bind(Finder finder, QuotationReviewResultFragment target, Object source) {
    return new QuotationReviewResultFragment_ViewBinding<>(target, finder, source);
  }
}

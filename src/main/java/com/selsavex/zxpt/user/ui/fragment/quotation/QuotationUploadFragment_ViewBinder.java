/*
 * Each bind call creates a new QuotationUploadFragment_ViewBinding, which wires the views and is
 * returned so the caller can unbind it later.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuotationUploadFragment_ViewBinder implements ViewBinder<QuotationUploadFragment> {
  @Override
  public Unbinder bind(Finder finder, QuotationUploadFragment target, Object source) {
    return new QuotationUploadFragment_ViewBinding<>(target, finder, source);
  }
}

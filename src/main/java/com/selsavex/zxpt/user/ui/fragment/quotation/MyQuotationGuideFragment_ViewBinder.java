/*
 * Butter Knife entry point that builds the binding connecting MyQuotationGuideFragment's upload
 * button to its click handler.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyQuotationGuideFragment_ViewBinder implements ViewBinder<MyQuotationGuideFragment> {
  @Override public Unbinder bind(Finder finder, MyQuotationGuideFragment target, Object source) {
    return new MyQuotationGuideFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife entry point that builds the binding wiring MyQuotationFragment's two click handlers
 * onto views found in the given source.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyQuotationFragment_ViewBinder implements ViewBinder<MyQuotationFragment> {
  @Override public Unbinder bind(Finder finder, MyQuotationFragment target, Object source) {
    return new MyQuotationFragment_ViewBinding<>(target, finder, source);
  }
}

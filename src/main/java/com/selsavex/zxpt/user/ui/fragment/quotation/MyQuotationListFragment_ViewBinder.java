/*
 * Butter Knife entry point returning a new MyQuotationListFragment_ViewBinding for the target and
 * view source.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyQuotationListFragment_ViewBinder implements ViewBinder<MyQuotationListFragment> {
  @Override public Unbinder bind(Finder finder, MyQuotationListFragment target, Object source) {
    return new MyQuotationListFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife entry point that builds the binding wiring MyQuotationNoLoginFragment's login
 * button to clickLogin.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyQuotationNoLoginFragment_ViewBinder implements ViewBinder<MyQuotationNoLoginFragment> {
  @Override public Unbinder bind(Finder finder, MyQuotationNoLoginFragment target, Object source) {
    return new MyQuotationNoLoginFragment_ViewBinding<>(target, finder, source);
  }
}

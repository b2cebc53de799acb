/*
 * Creates a QuotationItemView_ViewBinding that fills the target's view fields from source, and
 * returns it as the Unbinder that later clears them.
 */
package com.selsavex.zxpt.user.ui.view.quotation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuotationItemView_ViewBinder
    implements ViewBinder<QuotationItemView> {
  @Override
  public Unbinder bind(Finder finder, QuotationItemView target, Object source) {
    return new QuotationItemView_ViewBinding<>(target, finder, source);
  }
}

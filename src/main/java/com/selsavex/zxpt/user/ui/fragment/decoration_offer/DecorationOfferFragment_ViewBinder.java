/*
 * Creates the binding for a DecorationOfferFragment and returns it as the Unbinder whose unbind
 * must run once later.
 */
package com.selsavex.zxpt.user.ui.fragment.decoration_offer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DecorationOfferFragment_ViewBinder implements ViewBinder<DecorationOfferFragment> {
  @Override
  public Unbinder bind(Finder finder, DecorationOfferFragment target, Object source) {
    return new DecorationOfferFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates a DecorationOfferDetailFragment_ViewBinding from the target fragment, finder and source,
 * and returns it typed only as an Unbinder, the handle the caller keeps for unbinding.
 */
package com.selsavex.zxpt.user.ui.fragment.decoration_offer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DecorationOfferDetailFragment_ViewBinder implements ViewBinder<DecorationOfferDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, DecorationOfferDetailFragment target, Object source) {
    return new DecorationOfferDetailFragment_ViewBinding<>(target, finder, source);
  }
}

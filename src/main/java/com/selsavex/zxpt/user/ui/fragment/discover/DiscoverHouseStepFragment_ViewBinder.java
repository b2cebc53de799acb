/*
 * ButterKnife's entry point for binding a DiscoverHouseStepFragment. It builds a
 * DiscoverHouseStepFragment_ViewBinding for the given source and returns it as the Unbinder that
 * later clears those bindings.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoverHouseStepFragment_ViewBinder implements ViewBinder<DiscoverHouseStepFragment> {
  @Override
  public Unbinder bind(Finder finder, DiscoverHouseStepFragment target, Object source) {
    return new DiscoverHouseStepFragment_ViewBinding<>(target, finder, source);
  }
}

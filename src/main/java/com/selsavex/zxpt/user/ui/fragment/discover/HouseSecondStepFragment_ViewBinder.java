/*
 * ButterKnife's entry point for binding a HouseSecondStepFragment. It constructs the matching
 * HouseSecondStepFragment_ViewBinding and returns it as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HouseSecondStepFragment_ViewBinder implements ViewBinder<HouseSecondStepFragment> {
  @Override
  public Unbinder bind(Finder finder, HouseSecondStepFragment target, Object source) {
    return new HouseSecondStepFragment_ViewBinding<>(target, finder, source);
  }
}

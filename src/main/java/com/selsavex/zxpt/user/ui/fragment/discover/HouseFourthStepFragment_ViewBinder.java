/*
 * ButterKnife's entry point for binding a HouseFourthStepFragment. It returns a
 * HouseFourthStepFragment_ViewBinding as the Unbinder for its fields and click handlers.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HouseFourthStepFragment_ViewBinder implements ViewBinder<HouseFourthStepFragment> {
  @Override
  public Unbinder bind(Finder finder, HouseFourthStepFragment target, Object source) {
    return new HouseFourthStepFragment_ViewBinding<>(target, finder, source);
  }
}

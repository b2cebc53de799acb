/*
 * ButterKnife's entry point for binding a HouseFirstStepFragment. It returns a
 * HouseFirstStepFragment_ViewBinding as the Unbinder for its views and click handler.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HouseFirstStepFragment_ViewBinder implements ViewBinder<HouseFirstStepFragment> {
  @Override
  public Unbinder bind(Finder finder, HouseFirstStepFragment target, Object source) {
    return new HouseFirstStepFragment_ViewBinding<>(target, finder, source);
  }
}

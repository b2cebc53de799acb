/*
 * ButterKnife's entry point for binding a HouseBaseStepFragment. It creates the matching
 * HouseBaseStepFragment_ViewBinding and returns it as the Unbinder used to clear those fields.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HouseBaseStepFragment_ViewBinder implements ViewBinder<HouseBaseStepFragment> {
  @Override
  public Unbinder bind(Finder finder, HouseBaseStepFragment target, Object source) {
    return new HouseBaseStepFragment_ViewBinding<>(target, finder, source);
  }
}

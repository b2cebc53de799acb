/*
 * Creates the binding that connects LabelStepFragment's view fields and click handlers to the
 * given finder and source.
 */
package com.selsavex.zxpt.user.ui.fragment.house_requirements;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LabelStepFragment_ViewBinder implements ViewBinder<LabelStepFragment> {
  @Override
  public Unbinder bind(Finder finder, LabelStepFragment target, Object source) {
    return new LabelStepFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a LabelCompleteFragment by creating the matching
 * LabelCompleteFragment_ViewBinding, which is returned as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.fragment.house_requirements;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LabelCompleteFragment_ViewBinder implements ViewBinder<LabelCompleteFragment> {
  @Override
  public Unbinder bind(Finder finder, LabelCompleteFragment target, Object source) {
    return new LabelCompleteFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife entry point that builds a DesignerInfoFragment_ViewBinding, which does all view
 * lookups and click wiring.
 */
package com.selsavex.zxpt.user.ui.fragment.designer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DesignerInfoFragment_ViewBinder implements ViewBinder<DesignerInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, DesignerInfoFragment target, Object source) {
    return new DesignerInfoFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Returns a VerticalTabView_ViewBinding built from the target tab bar, the finder and the source,
 * as the Unbinder for those bindings.
 */
package com.selsavex.zxpt.user.ui.view.construction;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerticalTabView_ViewBinder implements ViewBinder<VerticalTabView> {
  @Override
  public Unbinder bind(Finder finder, VerticalTabView target, Object source) {
    return new VerticalTabView_ViewBinding<>(target, finder, source);
  }
}

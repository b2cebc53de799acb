/*
 * Butter Knife binder that wraps a SwitchProjectPop target, finder and source in a
 * SwitchProjectPop_ViewBinding, returned as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.popupwindow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SwitchProjectPop_ViewBinder implements ViewBinder<SwitchProjectPop> {
  @Override
  public Unbinder bind(final Finder finder, final SwitchProjectPop target, Object object) {
    return new SwitchProjectPop_ViewBinding<>(target, finder, object);
  }
}

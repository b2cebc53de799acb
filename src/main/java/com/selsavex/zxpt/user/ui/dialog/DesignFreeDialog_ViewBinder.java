/*
 * Returns a new DesignFreeDialog_ViewBinding for the dialog as its Unbinder.
 */
package com.selsavex.zxpt.user.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DesignFreeDialog_ViewBinder implements ViewBinder<DesignFreeDialog> {
  @Override
  public Unbinder bind(Finder finder, DesignFreeDialog target, Object source) {
    return new DesignFreeDialog_ViewBinding<>(target, finder, source);
  }
}

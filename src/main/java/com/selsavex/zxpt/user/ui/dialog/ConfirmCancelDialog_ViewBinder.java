/*
 * Returns a new ConfirmCancelDialog_ViewBinding for the dialog as its Unbinder.
 */
package com.selsavex.zxpt.user.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmCancelDialog_ViewBinder implements ViewBinder<ConfirmCancelDialog> {
  @Override
  public Unbinder bind(Finder finder, ConfirmCancelDialog target, Object source) {
    return new ConfirmCancelDialog_ViewBinding<>(target, finder, source);
  }
}

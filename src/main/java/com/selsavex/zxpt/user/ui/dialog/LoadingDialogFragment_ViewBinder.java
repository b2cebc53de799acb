/*
 * Returns a new LoadingDialogFragment_ViewBinding for the given target, finder and source as its
 * Unbinder.
 */
package com.selsavex.zxpt.user.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadingDialogFragment_ViewBinder implements ViewBinder<LoadingDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, LoadingDialogFragment target, Object source) {
    return new LoadingDialogFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Connects UnfinishedTipDialog to its binding by building an UnfinishedTipDialog_ViewBinding for a
 * target and source.
 */
package com.selsavex.zxpt.user.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnfinishedTipDialog_ViewBinder implements ViewBinder<UnfinishedTipDialog> {
  @Override
  public Unbinder bind(Finder finder, UnfinishedTipDialog target, Object source) {
    return new UnfinishedTipDialog_ViewBinding<>(target, finder, source);
  }
}

/*
 * Factory that takes a header view and a finder over a source, and returns a new
 * MeNoLoginHeaderView_ViewBinding that does the binding and can later undo it.
 */
package com.selsavex.zxpt.user.ui.view.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeNoLoginHeaderView_ViewBinder implements ViewBinder<MeNoLoginHeaderView> {
  @Override
  public Unbinder bind(Finder finder, MeNoLoginHeaderView target, Object source) {
    return new MeNoLoginHeaderView_ViewBinding<>(target, finder, source);
  }
}

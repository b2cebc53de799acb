/*
 * Creates a MeFragment_ViewBinding for a MeFragment from the finder and view source, returning it
 * as the Unbinder that later releases those views.
 */
package com.selsavex.zxpt.user.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeFragment_ViewBinder implements ViewBinder<MeFragment> {
  @Override
  public Unbinder bind(Finder finder, MeFragment target, Object source) {
    return new MeFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife entry point for HomepageDesignerView: bind creates the
 * HomepageDesignerView_ViewBinding, which assigns fields and click handlers and serves as the
 * Unbinder.
 */
package com.selsavex.zxpt.user.ui.view.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomepageDesignerView_ViewBinder implements ViewBinder<HomepageDesignerView> {
  @Override
  public Unbinder bind(Finder finder, HomepageDesignerView target, Object source) {
    return new HomepageDesignerView_ViewBinding<>(target, finder, source);
  }
}

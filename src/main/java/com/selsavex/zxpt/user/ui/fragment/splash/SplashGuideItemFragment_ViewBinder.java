/*
 * Butter Knife binder for SplashGuideItemFragment: bind builds the ViewBinding that wires its
 * views and the open click.
 */
package com.selsavex.zxpt.user.ui.fragment.splash;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashGuideItemFragment_ViewBinder implements ViewBinder<SplashGuideItemFragment> {
  @Override
  public Unbinder bind(Finder finder, SplashGuideItemFragment target, Object source) {
    return new SplashGuideItemFragment_ViewBinding<>(target, finder, source);
  }
}

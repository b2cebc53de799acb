/*
 * Butter Knife binder for SplashGuideFragment: bind creates the ViewBinding that wires the pager
 * and the skip click.
 */
package com.selsavex.zxpt.user.ui.fragment.splash;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashGuideFragment_ViewBinder implements ViewBinder<SplashGuideFragment> {
  @Override
  public Unbinder bind(Finder finder, SplashGuideFragment target, Object source) {
    return new SplashGuideFragment_ViewBinding<>(target, finder, source);
  }
}

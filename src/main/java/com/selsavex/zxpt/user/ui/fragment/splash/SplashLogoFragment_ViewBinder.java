/*
 * Butter Knife binder for SplashLogoFragment: bind returns a new SplashLogoFragment_ViewBinding as
 * the Unbinder for the fragment's views.
 */
package com.selsavex.zxpt.user.ui.fragment.splash;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashLogoFragment_ViewBinder implements ViewBinder<SplashLogoFragment> {
  @Override
  public Unbinder bind(Finder finder, SplashLogoFragment target, Object source) {
    return new SplashLogoFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife binder for SplashAdvertisementFragment: bind builds the ViewBinding that wires
 * views and clicks, and returns it as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.fragment.splash;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashAdvertisementFragment_ViewBinder implements ViewBinder<SplashAdvertisementFragment> {
  @Override
  public Unbinder bind(Finder finder, SplashAdvertisementFragment target, Object source) {
    return new SplashAdvertisementFragment_ViewBinding<>(target, finder, source);
  }
}

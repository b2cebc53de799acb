/*
 * Creates a HomePageFragment_ViewBinding from the finder, fragment and view source, and returns it
 * as the Unbinder that later releases those bindings.
 */
package com.selsavex.zxpt.user.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePageFragment_ViewBinder implements ViewBinder<HomePageFragment> {
  @Override
  public Unbinder bind(Finder finder, HomePageFragment target, Object source) {
    return new HomePageFragment_ViewBinding<>(target, finder, source);
  }
}

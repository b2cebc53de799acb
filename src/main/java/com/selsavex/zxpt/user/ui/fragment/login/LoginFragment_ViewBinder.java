/*
 * Connects the view-binding framework to LoginFragment: bind returns a new
 * LoginFragment_ViewBinding, which does all the lookups and listener setup.
 */
package com.selsavex.zxpt.user.ui.fragment.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginFragment_ViewBinder implements ViewBinder<LoginFragment> {
  @Override
  public Unbinder bind(Finder finder, LoginFragment target, Object source) {
    return new LoginFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a factory: bind creates a PersonalServiceFragment_ViewBinding, which does
 * every lookup and all click wiring for the target.
 */
package com.selsavex.zxpt.user.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalServiceFragment_ViewBinder implements ViewBinder<PersonalServiceFragment> {
  @Override
  public Unbinder bind(Finder finder, PersonalServiceFragment target, Object source) {
    return new PersonalServiceFragment_ViewBinding<>(target, finder, source);
  }
}

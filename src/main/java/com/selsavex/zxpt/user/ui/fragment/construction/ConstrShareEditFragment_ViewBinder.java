/*
 * Butter Knife entry point that binds a ConstrShareEditFragment by creating a
 * ConstrShareEditFragment_ViewBinding for the given source.
 */
package com.selsavex.zxpt.user.ui.fragment.construction;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConstrShareEditFragment_ViewBinder implements ViewBinder<ConstrShareEditFragment> {
  @Override
  public Unbinder bind(Finder finder, ConstrShareEditFragment target, Object source) {
    return new ConstrShareEditFragment_ViewBinding<>(target, finder, source);
  }
}

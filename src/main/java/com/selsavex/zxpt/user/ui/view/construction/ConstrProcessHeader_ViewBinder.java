/*
 * Creates the ConstrProcessHeader_ViewBinding for a header, which finds its views in source and
 * returns the Unbinder that clears them.
 */
package com.selsavex.zxpt.user.ui.view.construction;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConstrProcessHeader_ViewBinder implements ViewBinder<ConstrProcessHeader> {
  @Override
  public Unbinder bind(Finder finder, ConstrProcessHeader target, Object source) {
    return new ConstrProcessHeader_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds a ConstrShareActivity_ViewBinding for the activity, passing on the finder and source it
 * uses to look up views.
 */
package com.selsavex.zxpt.user.ui.activity.construction;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConstrShareActivity_ViewBinder implements ViewBinder<ConstrShareActivity> {
  @Override
  public Unbinder bind(Finder finder, ConstrShareActivity target, Object source) {
    return new ConstrShareActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Connects LocationChangeDialog to its binding by building a LocationChangeDialog_ViewBinding for
 * a given target and view source.
 */
package com.selsavex.zxpt.user.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationChangeDialog_ViewBinder implements ViewBinder<LocationChangeDialog> {
  @Override
  public Unbinder bind(Finder finder, LocationChangeDialog target, Object source) {
    return new LocationChangeDialog_ViewBinding<>(target, finder, source);
  }
}

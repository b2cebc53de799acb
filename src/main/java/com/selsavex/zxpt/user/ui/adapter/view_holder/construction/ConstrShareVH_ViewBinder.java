/*
 * Butterknife entry point for ConstrShareVH: bind creates a ConstrShareVH_ViewBinding that fills
 * the holder's fields from source and returns it as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.construction;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConstrShareVH_ViewBinder implements ViewBinder<ConstrShareVH> {
  @Override public Unbinder bind(Finder finder, ConstrShareVH target, Object source) {
    return new ConstrShareVH_ViewBinding<>(target, finder, source);
  }
}

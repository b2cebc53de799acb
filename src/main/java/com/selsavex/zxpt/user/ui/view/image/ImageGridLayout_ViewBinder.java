/*
 * Butter Knife binder for ImageGridLayout. Each bind call creates a binding that looks up the grid
 * view and returns an Unbinder that clears it.
 */
package com.selsavex.zxpt.user.ui.view.image;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageGridLayout_ViewBinder implements ViewBinder<ImageGridLayout> {
  @Override
  public Unbinder bind(final Finder finder, final ImageGridLayout target, final Object source) {
    return new ImageGridLayout_ViewBinding<>(target, finder, source);
  }
}

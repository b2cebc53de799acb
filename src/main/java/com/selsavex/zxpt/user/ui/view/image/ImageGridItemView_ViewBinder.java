/*
 * Butter Knife binder for ImageGridItemView. Each bind call creates a new binding that wires the
 * photo and close views, and the returned Unbinder releases them again.
 */
package com.selsavex.zxpt.user.ui.view.image;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageGridItemView_ViewBinder implements ViewBinder<ImageGridItemView> {
  @Override
  public Unbinder bind(final Finder finder, final ImageGridItemView target, final Object source) {
    return new ImageGridItemView_ViewBinding<>(target, finder, source);
  }
}

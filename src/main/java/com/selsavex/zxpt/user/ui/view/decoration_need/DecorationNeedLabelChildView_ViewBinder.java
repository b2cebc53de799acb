/*
 * Factory that creates a DecorationNeedLabelChildView_ViewBinding, which fills the view's fields
 * from source and is returned as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.view.decoration_need;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DecorationNeedLabelChildView_ViewBinder implements ViewBinder<DecorationNeedLabelChildView> {
  @Override
  public Unbinder bind(Finder finder, DecorationNeedLabelChildView target, Object source) {
    return new DecorationNeedLabelChildView_ViewBinding<>(target, finder, source);
  }
}

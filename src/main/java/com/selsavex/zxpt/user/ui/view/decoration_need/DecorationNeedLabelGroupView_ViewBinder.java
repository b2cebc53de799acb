/*
 * Factory that creates a DecorationNeedLabelGroupView_ViewBinding, which fills the view's fields
 * from source and is returned as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.view.decoration_need;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DecorationNeedLabelGroupView_ViewBinder implements ViewBinder<DecorationNeedLabelGroupView> {
  @Override
  public Unbinder bind(Finder finder, DecorationNeedLabelGroupView target, Object source) {
    return new DecorationNeedLabelGroupView_ViewBinding<>(target, finder, source);
  }
}

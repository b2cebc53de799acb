/*
 * Factory that creates a DecorationQuestionChildView_ViewBinding, which fills the view's fields
 * from source and is returned as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.view.decoration_need;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DecorationQuestionChildView_ViewBinder implements ViewBinder<DecorationQuestionChildView> {
  @Override
  public Unbinder bind(Finder finder, DecorationQuestionChildView target, Object source) {
    return new DecorationQuestionChildView_ViewBinding<>(target, finder, source);
  }
}

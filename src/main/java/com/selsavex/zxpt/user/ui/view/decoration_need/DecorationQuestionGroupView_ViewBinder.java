/*
 * Factory that creates a DecorationQuestionGroupView_ViewBinding, which fills the view's fields
 * from source and is returned as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.view.decoration_need;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DecorationQuestionGroupView_ViewBinder implements ViewBinder<DecorationQuestionGroupView> {
  @Override
  public Unbinder bind(Finder finder, DecorationQuestionGroupView target, Object source) {
    return new DecorationQuestionGroupView_ViewBinding<>(target, finder, source);
  }
}

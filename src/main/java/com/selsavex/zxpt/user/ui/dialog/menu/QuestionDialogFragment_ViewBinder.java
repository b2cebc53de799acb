/*
 * Butter Knife entry point for QuestionDialogFragment: bind only creates a
 * QuestionDialogFragment_ViewBinding, which looks up the views and wires the click handlers.
 */
package com.selsavex.zxpt.user.ui.dialog.menu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionDialogFragment_ViewBinder implements ViewBinder<QuestionDialogFragment> {
  @Override public Unbinder bind(Finder finder, QuestionDialogFragment target, Object source) {
    return new QuestionDialogFragment_ViewBinding<>(target, finder, source);
  }
}

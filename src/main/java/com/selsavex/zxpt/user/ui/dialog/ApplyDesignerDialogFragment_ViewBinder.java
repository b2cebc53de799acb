/*
 * Hands the fragment and its view source to a new ApplyDesignerDialogFragment_ViewBinding, which
 * does all lookups and listener wiring and is returned as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyDesignerDialogFragment_ViewBinder implements ViewBinder<ApplyDesignerDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, ApplyDesignerDialogFragment target, Object source) {
    return new ApplyDesignerDialogFragment_ViewBinding<>(target, finder, source);
  }
}

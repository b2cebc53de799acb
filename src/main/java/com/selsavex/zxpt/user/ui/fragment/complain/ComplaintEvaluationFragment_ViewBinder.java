/*
 * ButterKnife entry point for ComplaintEvaluationFragment: bind builds the binding that fills its
 * views and wires the submit click, and returns it as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplaintEvaluationFragment_ViewBinder implements ViewBinder<ComplaintEvaluationFragment> {

  @Override
  public Unbinder bind(Finder finder, ComplaintEvaluationFragment target, Object source) {
    return new ComplaintEvaluationFragment_ViewBinding<>(target, finder, source);
  }

}

/*
 * ButterKnife entry point for ComplaintEvaluationViewFragment: bind builds the binding that fills
 * its three view fields and returns it as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplaintEvaluationViewFragment_ViewBinder implements ViewBinder<ComplaintEvaluationViewFragment> {

  @Override
  public Unbinder bind(Finder finder, ComplaintEvaluationViewFragment target, Object source) {
    return new ComplaintEvaluationViewFragment_ViewBinding<>(target, finder, source);
  }

}

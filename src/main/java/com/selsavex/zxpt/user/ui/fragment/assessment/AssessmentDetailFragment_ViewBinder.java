/*
 * Lets ButterKnife bind an AssessmentDetailFragment by building the binding that finds its views
 * and returns an Unbinder.
 */
package com.selsavex.zxpt.user.ui.fragment.assessment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssessmentDetailFragment_ViewBinder implements ViewBinder<AssessmentDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, AssessmentDetailFragment target, Object source) {
    return new AssessmentDetailFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binds a ServiceAssessmentViewPagerFragment by creating the binding that assigns its mViewPager
 * field; the returned Unbinder clears that field again.
 */
package com.selsavex.zxpt.user.ui.activity.assessment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceAssessmentViewPagerFragment_ViewBinder implements ViewBinder<ServiceAssessmentViewPagerFragment> {
  @Override
  public Unbinder bind(Finder finder, ServiceAssessmentViewPagerFragment target, Object source) {
    return new ServiceAssessmentViewPagerFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binds a ServiceAssessmentNoLoginFragment by creating the binding object that wires its login
 * click handler; the returned Unbinder releases that wiring.
 */
package com.selsavex.zxpt.user.ui.activity.assessment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceAssessmentNoLoginFragment_ViewBinder implements ViewBinder<ServiceAssessmentNoLoginFragment> {
  @Override
  public Unbinder bind(Finder finder, ServiceAssessmentNoLoginFragment target, Object source) {
    return new ServiceAssessmentNoLoginFragment_ViewBinding<>(target, finder, source);
  }
}

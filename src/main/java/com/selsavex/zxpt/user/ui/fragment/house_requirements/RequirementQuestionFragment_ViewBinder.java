/*
 * Connects the view-binding framework to RequirementQuestionFragment: bind hands target, finder
 * and source to a new RequirementQuestionFragment_ViewBinding, whose constructor does the lookups.
 */
package com.selsavex.zxpt.user.ui.fragment.house_requirements;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RequirementQuestionFragment_ViewBinder implements ViewBinder<RequirementQuestionFragment> {
  @Override
  public Unbinder bind(Finder finder, RequirementQuestionFragment target, Object source) {
    return new RequirementQuestionFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind an ExperienceEditCoverFragment by creating the matching
 * ExperienceEditCoverFragment_ViewBinding, which is returned as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.fragment.experience;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExperienceEditCoverFragment_ViewBinder implements ViewBinder<ExperienceEditCoverFragment> {
  @Override
  public Unbinder bind(Finder finder, ExperienceEditCoverFragment target, Object source) {
    return new ExperienceEditCoverFragment_ViewBinding<>(target, finder, source);
  }
}

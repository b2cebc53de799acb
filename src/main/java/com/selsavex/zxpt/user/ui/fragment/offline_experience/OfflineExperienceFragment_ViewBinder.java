/*
 * Turns each bind request for OfflineExperienceFragment into a new
 * OfflineExperienceFragment_ViewBinding, which looks up the views and serves as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.fragment.offline_experience;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OfflineExperienceFragment_ViewBinder implements ViewBinder<OfflineExperienceFragment> {
  @Override public Unbinder bind(Finder finder, OfflineExperienceFragment target,
      Object source) {
    return new OfflineExperienceFragment_ViewBinding<>(target, finder, source);
  }
}

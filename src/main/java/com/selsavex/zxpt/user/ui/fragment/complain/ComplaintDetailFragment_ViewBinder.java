/*
 * Factory ButterKnife uses for ComplaintDetailFragment: bind returns a new
 * ComplaintDetailFragment_ViewBinding, which does the lookups in its constructor and serves as the
 * Unbinder.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplaintDetailFragment_ViewBinder implements ViewBinder<com.selsavex.zxpt.user.ui.fragment.complain.ComplaintDetailFragment> {
  @Override
  public Unbinder bind(Finder finder,
      com.selsavex.zxpt.user.ui.fragment.complain.ComplaintDetailFragment target, Object source) {
    return new ComplaintDetailFragment_ViewBinding<>(target, finder, source);
  }
}

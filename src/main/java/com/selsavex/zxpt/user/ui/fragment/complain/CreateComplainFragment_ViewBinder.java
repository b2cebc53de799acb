/*
 * ButterKnife entry point for CreateComplainFragment: bind builds the binding that fills its views
 * and wires submit, and returns it as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateComplainFragment_ViewBinder implements ViewBinder<CreateComplainFragment> {

  @Override
  public Unbinder bind(Finder finder, CreateComplainFragment target, Object source) {
    return new CreateComplainFragment_ViewBinding<>(target, finder, source);
  }

}

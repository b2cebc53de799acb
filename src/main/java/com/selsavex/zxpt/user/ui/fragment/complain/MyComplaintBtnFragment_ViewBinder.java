/*
 * ButterKnife entry point for MyComplaintBtnFragment: bind builds the binding that wires its click
 * and returns it as the Unbinder.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyComplaintBtnFragment_ViewBinder implements ViewBinder<MyComplaintBtnFragment> {

  @Override
  public Unbinder bind(Finder finder, MyComplaintBtnFragment target, Object source) {
    return new MyComplaintBtnFragment_ViewBinding<>(target, finder, source);
  }

}

/*
 * Entry point that ButterKnife's ViewBinder interface calls to bind a
 * MyComplaintAdapter.ComplaintViewHolder; bind only creates the matching _ViewBinding, which does
 * the view lookups.
 */
package com.selsavex.zxpt.user.ui.adapter.complaint;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyComplaintAdapter$ComplaintViewHolder_ViewBinder implements ViewBinder<MyComplaintAdapter.ComplaintViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyComplaintAdapter.ComplaintViewHolder target, Object source) {
    return new MyComplaintAdapter$ComplaintViewHolder_ViewBinding<>(target, finder, source);
  }
}

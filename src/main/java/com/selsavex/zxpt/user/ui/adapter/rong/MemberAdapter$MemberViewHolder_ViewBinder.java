/*
 * Creates the view binding for a MemberViewHolder, so binding a holder fills its name and image
 * fields from the given source.
 */
package com.selsavex.zxpt.user.ui.adapter.rong;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MemberAdapter$MemberViewHolder_ViewBinder implements ViewBinder<MemberAdapter.MemberViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final MemberAdapter.MemberViewHolder target, Object source) {
    return new MemberAdapter$MemberViewHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Each bind call creates a new ConversationMemberFragment_ViewBinding, which attaches the views
 * and is returned so the caller can unbind it later.
 */
package com.selsavex.zxpt.user.ui.fragment.rong;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConversationMemberFragment_ViewBinder implements ViewBinder<ConversationMemberFragment> {
  @Override
  public Unbinder bind(Finder finder, ConversationMemberFragment target, Object source) {
    return new ConversationMemberFragment_ViewBinding<>(target, finder, source);
  }
}

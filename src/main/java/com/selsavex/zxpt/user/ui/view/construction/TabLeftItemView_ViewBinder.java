/*
 * Creates the TabLeftItemView_ViewBinding that fills a tab item's five view fields from source and
 * clears them on unbind.
 */
package com.selsavex.zxpt.user.ui.view.construction;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabLeftItemView_ViewBinder implements ViewBinder<TabLeftItemView> {
  @Override
  public Unbinder bind(Finder finder, TabLeftItemView target, Object source) {
    return new TabLeftItemView_ViewBinding<>(target, finder, source);
  }
}

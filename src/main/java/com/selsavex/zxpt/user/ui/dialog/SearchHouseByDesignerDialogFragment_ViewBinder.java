/*
 * Connects SearchHouseByDesignerDialogFragment to its binding by building a
 * SearchHouseByDesignerDialogFragment_ViewBinding for a target and view source.
 */
package com.selsavex.zxpt.user.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHouseByDesignerDialogFragment_ViewBinder implements ViewBinder<SearchHouseByDesignerDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchHouseByDesignerDialogFragment target, Object source) {
    return new SearchHouseByDesignerDialogFragment_ViewBinding<>(target, finder, source);
  }
}

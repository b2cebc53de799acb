/*
 * Creates the binding that connects SearchHouseByDesignerFragment's annotated view fields and
 * click methods to the inflated layout.
 */
package com.selsavex.zxpt.user.ui.fragment.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife 辅助类
 *
 */
public final class SearchHouseByDesignerFragment_ViewBinder implements ViewBinder<SearchHouseByDesignerFragment> {
    @Override
    public Unbinder bind(Finder finder, SearchHouseByDesignerFragment target, Object source) {
        return new SearchHouseByDesignerFragment_ViewBinding<>(target, finder, source);
    }
}

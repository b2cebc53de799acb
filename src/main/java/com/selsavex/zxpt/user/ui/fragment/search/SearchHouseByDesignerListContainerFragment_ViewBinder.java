/*
 * Creates the binding that fills SearchHouseByDesignerListContainerFragment's community field from
 * the inflated layout.
 */
package com.selsavex.zxpt.user.ui.fragment.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife 辅助类
 *
 */
public final class SearchHouseByDesignerListContainerFragment_ViewBinder implements ViewBinder<SearchHouseByDesignerListContainerFragment> {
    @Override
    public Unbinder bind(Finder finder, SearchHouseByDesignerListContainerFragment target, Object source) {
        return new SearchHouseByDesignerListContainerFragment_ViewBinding<>(target, finder, source);
    }
}

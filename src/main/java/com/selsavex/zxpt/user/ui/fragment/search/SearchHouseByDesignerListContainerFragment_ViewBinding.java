/*
 * Binds the container fragment's single community edit field. unbind clears that field and throws
 * if called twice.
 */
package com.selsavex.zxpt.user.ui.fragment.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemTextEditLayout;

/**
 * ButterKnife 辅助类
 *
 */
public class SearchHouseByDesignerListContainerFragment_ViewBinding<T extends SearchHouseByDesignerListContainerFragment> implements Unbinder {
    protected T target;

    public SearchHouseByDesignerListContainerFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType looks the view up in source and casts it to ItemTextEditLayout,
        // failing when the view is missing.
        target.mLayoutCommunity = finder.findRequiredViewAsType(source, R.id.layout_community, "field 'mLayoutCommunity'", ItemTextEditLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayoutCommunity = null;

        this.target = null;
    }
}

/*
 * Gives ButterKnife a factory for DesignerCaseViewHolder. bind creates a
 * DesignerCaseViewHolder_ViewBinding, which finds all five views at once.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.designer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DesignerCaseViewHolder_ViewBinder implements ViewBinder<DesignerCaseViewHolder> {
    @Override
    public Unbinder bind(Finder finder, DesignerCaseViewHolder target, Object source) {
        return new DesignerCaseViewHolder_ViewBinding(target, finder, source);
    }
}

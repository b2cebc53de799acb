/*
 * Gives ButterKnife a factory for DesignerCaseDetailHolder. bind creates a
 * DesignerCaseDetailHolder_ViewBinding, which finds the holder's views right away.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.designer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DesignerCaseDetailHolder_ViewBinder implements ViewBinder<DesignerCaseDetailHolder> {

    @Override
    public Unbinder bind(Finder finder, DesignerCaseDetailHolder target, Object source) {
        return new DesignerCaseDetailHolder_ViewBinding(target, finder, source);
    }
}

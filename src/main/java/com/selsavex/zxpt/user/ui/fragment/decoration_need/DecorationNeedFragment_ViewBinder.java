/*
 * Creates a DecorationNeedFragment_ViewBinding for the given fragment and returns it as the
 * Unbinder, so all binding happens inside that constructor.
 */
package com.selsavex.zxpt.user.ui.fragment.decoration_need;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DecorationNeedFragment_ViewBinder implements ViewBinder<DecorationNeedFragment> {
    @Override
    public Unbinder bind(Finder finder, DecorationNeedFragment target, Object source) {
        return new DecorationNeedFragment_ViewBinding<>(target, finder, source);
    }
}

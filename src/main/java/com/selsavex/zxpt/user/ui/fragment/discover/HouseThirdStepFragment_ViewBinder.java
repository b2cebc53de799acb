/*
 * Returns the binding that attaches the third step's click handlers; calling unbind on the result
 * detaches them.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HouseThirdStepFragment_ViewBinder implements ViewBinder<HouseThirdStepFragment> {
    @Override
    public Unbinder bind(Finder finder, HouseThirdStepFragment target, Object source) {
        return new HouseThirdStepFragment_ViewBinding<>(target, finder, source);
    }
}

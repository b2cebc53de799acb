/*
 * Gives ButterKnife a factory for CustomerAssessmentHolder. bind creates a
 * CustomerAssessmentHolder_ViewBinding, which looks up all the target's annotated views at once.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.designer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerAssessmentHolder_ViewBinder implements ViewBinder<CustomerAssessmentHolder> {
    @Override
    public Unbinder bind(Finder finder, CustomerAssessmentHolder target, Object source) {
        return new CustomerAssessmentHolder_ViewBinding(target, finder, source);
    }
}

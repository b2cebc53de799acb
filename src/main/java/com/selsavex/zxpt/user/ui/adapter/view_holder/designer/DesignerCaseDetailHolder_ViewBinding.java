/*
 * Looks up the image, description and index views of a DesignerCaseDetailHolder when constructed,
 * and nulls them on unbind. Each view is required, so a missing id or wrong view class throws
 * during construction.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.designer;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class DesignerCaseDetailHolder_ViewBinding<T extends DesignerCaseDetailHolder> implements Unbinder {
    protected T target;

    public DesignerCaseDetailHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mIvImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvIndex = finder.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means this binding was already unbound, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvImg = null;
        target.mTvContent = null;
        target.mTvIndex = null;

        // Clearing the reference frees the holder and marks the binding as spent.
        this.target = null;
    }
}

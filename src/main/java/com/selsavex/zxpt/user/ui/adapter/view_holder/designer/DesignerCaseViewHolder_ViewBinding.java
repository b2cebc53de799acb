/*
 * Looks up the title, building, house, style and image views of a DesignerCaseViewHolder when
 * constructed, and nulls them on unbind. The stored target is what lets unbind reach the same
 * fields and detect a repeated call.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.designer;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class DesignerCaseViewHolder_ViewBinding<T extends DesignerCaseViewHolder> implements Unbinder {
    protected T target;

    public DesignerCaseViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required. A missing id or a view of another class throws, naming the
        // quoted field.
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvBuildName = finder.findRequiredViewAsType(source, R.id.tv_build_name, "field 'mTvBuildName'", TextView.class);
        target.mTvHouseName = finder.findRequiredViewAsType(source, R.id.tv_house_name, "field 'mTvHouseName'", TextView.class);
        target.mTvStyle = finder.findRequiredViewAsType(source, R.id.tv_style, "field 'mTvStyle'", TextView.class);
        target.mIvImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvBuildName = null;
        target.mTvHouseName = null;
        target.mTvStyle = null;
        target.mIvImg = null;

        this.target = null;
    }
}

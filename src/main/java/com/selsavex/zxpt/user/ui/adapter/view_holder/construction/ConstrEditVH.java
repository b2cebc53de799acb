/*
 * Adds a cover image to a selectable grid item: the cover is looked up right after super(view)
 * returns, it and the inherited select-status icon are the views getClickSelectableViews returns,
 * and selection swaps that icon's background drawable.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.construction;

import android.view.View;
import android.widget.ImageView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.adapter.view_holder.image.BaseSelectableVH;

public class ConstrEditVH extends BaseSelectableVH {
    public ImageView mIvCover;

    public ConstrEditVH(View view) {
        super(view);
        mIvCover = (ImageView) view.findViewById(R.id.iv_cover);
    }

    @Override
    public View[] getClickSelectableViews() {
        return new View[]{
                mIvSelectStatus,
                mIvCover
        };
    }

    @Override
    public void setSelectableViewSelect(boolean isSelect) {
        // Only the icon's background changes; its own image source is left as is.
        if (isSelect) {
            mIvSelectStatus.setBackgroundResource(R.drawable.experience_edit_cover_selected);
        } else {
            mIvSelectStatus.setBackgroundResource(R.drawable.experience_edit_cover_unselected);
        }
    }
}

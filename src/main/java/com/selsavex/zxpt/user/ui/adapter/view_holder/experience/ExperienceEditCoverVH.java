/*
 * Shows one choosable cover image while editing, reusing the selection icon found by the parent
 * class. Taps on either the icon or the cover count as selection taps, and the icon's background
 * swaps between the selected and unselected drawables.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.experience;

import android.view.View;
import android.widget.ImageView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.adapter.view_holder.image.BaseSelectableVH;

/**
 * 修改封面 View 单元
 */

public class ExperienceEditCoverVH  extends BaseSelectableVH {

    public ImageView mIvCover;

    public ExperienceEditCoverVH(View itemView) {
        super(itemView);
        mIvCover = (ImageView) itemView.findViewById(R.id.iv_cover);
    }

    @Override
    public View[] getClickSelectableViews() {
        // mIvSelectStatus is filled in by the parent constructor, so it is already looked up here.
        return new View[] {mIvSelectStatus, mIvCover};
    }

    @Override
    public void setSelectableViewSelect(boolean select) {
        if (select) {
            mIvSelectStatus.setBackgroundResource(R.drawable.experience_edit_cover_selected);
        } else {
            mIvSelectStatus.setBackgroundResource(R.drawable.experience_edit_cover_unselected);
        }
    }

}

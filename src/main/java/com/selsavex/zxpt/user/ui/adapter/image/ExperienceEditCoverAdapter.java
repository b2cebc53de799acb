/*
 * Shows experience cover images as selectable items, using the base adapter's selection handling
 * and adding only the cover picture. Each row uses the item_experience_edit_cover layout and an
 * ExperienceEditCoverVH holder.
 */
package com.selsavex.zxpt.user.ui.adapter.image;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.experience.ExperienceCoverModel;
import com.selsavex.zxpt.user.ui.adapter.view_holder.experience.ExperienceEditCoverVH;
import com.selsavex.zxpt.user.ui.adapter.view_holder.image.BaseSelectableVH;

import java.util.List;

public class ExperienceEditCoverAdapter extends BaseSelectAdapter {

    public ExperienceEditCoverAdapter(List<Selectable> datasource) {
        super(datasource);
    }

    @Override
    protected BaseSelectableVH createVH(View itemView) {
        return new ExperienceEditCoverVH(itemView);
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_experience_edit_cover;
    }

    @Override
    protected void onCustomBindViewHolder(BaseSelectableVH holder, int position) {
        // The cast requires every item in the shared list to be an ExperienceCoverModel; any other
        // Selectable throws ClassCastException here.
        ExperienceCoverModel cover = (ExperienceCoverModel) mDataSource.get(position);
        ExperienceEditCoverVH coverVH = (ExperienceEditCoverVH) holder;
        if (cover != null) {
            coverVH.mIvCover.setImageResource(cover.getCoverResId());
        }
    }
}

package com.selsavex.zxpt.user.model.json.experience;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.adapter.image.Selectable;

/**
 * One of the four covers of the decoration history, named cover_image_name_1..4; it is selected
 * while its name is the selected cover's.
 */
public class ExperienceCoverModel implements Selectable {

    private String mCoverId;
    private String mSelectCoverId;

    public void setCoverId(String coverId) {
        mCoverId = coverId;
    }

    public void setSelectCoverId(String selectCoverId) {
        mSelectCoverId = selectCoverId;
    }

    /**
     * The drawable of the cover; an unknown or missing name gives the first cover.
     */
    public int getCoverResId() {
        if ("cover_image_name_2".equals(mCoverId)) {
            return R.drawable.cover_image_name_2;
        } else if ("cover_image_name_3".equals(mCoverId)) {
            return R.drawable.cover_image_name_3;
        } else if ("cover_image_name_4".equals(mCoverId)) {
            return R.drawable.cover_image_name_4;
        }
        return R.drawable.cover_image_name_1;
    }

    @Override
    public String getId() {
        return mCoverId;
    }

    @Override
    public boolean isSelected() {
        return mCoverId != null && mCoverId.equals(mSelectCoverId);
    }

    @Override
    public void setSelect(boolean select) {
        if (select) {
            mSelectCoverId = mCoverId;
        } else if (isSelected()) {
            mSelectCoverId = null;
        }
    }
}

/*
 * Binds a list of HouseTypeModel items into rows built from the item_house_type_img_nor layout,
 * with each row showing a house type, its build area and an image from the model's image URL.
 */
package com.selsavex.zxpt.user.ui.adapter.search;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.house_type.HouseTypeModel;
import com.selsavex.zxpt.user.ui.adapter.BaseRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.selsavex.zxpt.user.ui.adapter.view_holder.search.HouseTypeImgResultVH;

import java.util.List;

public class HouseTypeImgResultAdapter extends BaseRVAdapter {

    public HouseTypeImgResultAdapter(List list) {
        super(list);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, boolean isNor) {
        return new HouseTypeImgResultVH(view, isNor);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.item_house_type_img_nor;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        // The cast assumes every list element is a HouseTypeModel. A null entry skips binding, so
        // the holder keeps whatever it already showed.
        HouseTypeModel model = (HouseTypeModel) get(position);
        if (model != null) {
            HouseTypeImgResultVH vh = (HouseTypeImgResultVH) holder;
            vh.setHouseType(model.getHouseType());
            // String.valueOf turns the build area into text as it stands, so no unit, rounding or
            // formatting is added here.
            vh.setHouseTypeArea(String.valueOf(model.getBuildArea()));
            vh.setImg(model.getImgUrl());
        }
    }
}

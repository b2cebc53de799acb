/*
 * Shows photos in an editable, selectable list, one item_constr_edit row per item with a
 * ConstrEditVH holder. The base adapter owns the data and calls createVH and
 * onCustomBindViewHolder; this class only loads each photo's URL into the holder's cover image.
 */
package com.selsavex.zxpt.user.ui.adapter.construction;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.file.PhotoModel;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.ui.adapter.image.BaseSelectAdapter;
import com.selsavex.zxpt.user.ui.adapter.image.Selectable;
import com.selsavex.zxpt.user.ui.adapter.view_holder.construction.ConstrEditVH;
import com.selsavex.zxpt.user.ui.adapter.view_holder.image.BaseSelectableVH;

import java.util.List;

public class ConstrEditPhotoAdapter extends BaseSelectAdapter {

    public ConstrEditPhotoAdapter(List<Selectable> data) {
        super(data);
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_constr_edit;
    }

    @Override
    protected BaseSelectableVH createVH(View view) {

        return new ConstrEditVH(view);
    }

    @Override
    protected void onCustomBindViewHolder(BaseSelectableVH holder, int position) {
        // Every item in the data source must be a PhotoModel or the cast throws; a null item skips
        // loading and leaves the cover as the holder last had it.
        PhotoModel photoModel = (PhotoModel) mDataSource.get(position);
        ConstrEditVH vh = (ConstrEditVH) holder;
        if (photoModel != null) {
            ImageLoadHelper.loadImageUrl(photoModel.getUrl(), vh.mIvCover);
        }
    }
}

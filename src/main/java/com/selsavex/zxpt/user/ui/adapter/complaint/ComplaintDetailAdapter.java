/*
 * Binds one complaint handling record per list_item_complaint_detail row through the CommonAdapter
 * convert callback. The name line, date and content are copied from the ComplaintRecordModel. The
 * record's image URLs feed a read-only ImageGridLayout whose item views come from the anonymous
 * OnClickPickImageListener below.
 */
package com.selsavex.zxpt.user.ui.adapter.complaint;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.business.counter.CounterModel;
import com.selsavex.zxpt.user.model.json.my.ComplaintRecordModel;
import com.selsavex.zxpt.user.ui.adapter.CommonAdapter;
import com.selsavex.zxpt.user.ui.adapter.view_holder.CommonViewHolder;
import com.selsavex.zxpt.user.ui.view.construction.ConstrImageGridItemView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridItemView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridLayout;

import java.util.List;

/**
 * 投吐槽记录
 *
 */
public class ComplaintDetailAdapter extends CommonAdapter<ComplaintRecordModel> {

    public ComplaintDetailAdapter(Context context, List<ComplaintRecordModel> datas) {
        super(context, datas, R.layout.list_item_complaint_detail);
    }


    @Override
    public void convert(CommonViewHolder holder, ComplaintRecordModel s) {

        // With a non-empty role, the name line reads role, a hyphen, then name: role "R" and name
        // "N" give "R-N". An empty or null role shows the name alone.
        if (!TextUtils.isEmpty(s.getRole())) {
            holder.setText(R.id.tv_record_name, s.getRole() + "-" + s.getName());
        } else {
            holder.setText(R.id.tv_record_name,s.getName());
        }
        holder.setText(R.id.tv_record_date, s.getDate());
        holder.setText(R.id.tv_record_content, s.getContent());

        // The grid gets three columns, a cap of 100 images and no adder tile on every bind. This
        // happens before the image check, so the grid is configured even when it ends up hidden.
        ImageGridLayout mImageGridLayout = (ImageGridLayout) holder.getView(R.id.layout_record_image_grid);
        mImageGridLayout.setColumnCount(3);
        mImageGridLayout.setMaxCount(100);
        mImageGridLayout.setShowAdderView(false);

        // Only a non-null, non-empty URL list shows the grid. The grid is cleared first and then
        // rebuilt from this record through bindView.
        if (s.getImgURL() != null && s.getImgURL().size() > 0) {
            mImageGridLayout.setVisibility(View.VISIBLE);
            mImageGridLayout.clearAllViews();
            // Picking and removal do nothing here, and the adder and example models are null. Only
            // getItemView has an effect: it returns a ConstrImageGridItemView with its close view
            // hidden on each image.
            mImageGridLayout.setOnClickPickImageListener(new ImageGridLayout
                    .OnClickPickImageListener() {

                @Override
                public void onClickPickImage() {

                }

                @Override
                public CounterModel getAdderImageFileModel() {
                    return null;
                }

                @Override
                public CounterModel getExampleImageFileModel() {
                    return null;
                }

                @Override
                public void onClickRemovePickedImage(String path) {

                }

                @Override
                public ImageGridItemView getItemView() {
                    ConstrImageGridItemView itemView = new ConstrImageGridItemView(mContext);
                    itemView.setShowCloseView(false);
                    return itemView;
                }
            });
            mImageGridLayout.bindView(s.getImgURL());
        } else {
            mImageGridLayout.setVisibility(View.GONE);
        }
    }
}

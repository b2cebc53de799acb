/*
 * Shows a single case image and reports taps on the row. Its one view is found by hand in initView
 * instead of through @BindView. bindData loads the image URL and attaches a click listener to
 * itemView, which calls the current OnItemClickListener if one is set.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.designer;

import android.view.View;
import android.widget.ImageView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.model.json.designer.DesignerInfoCaseListModel;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;

public class DesignerInfoCaseViewHolder extends BaseViewHolder {

    private OnItemClickListener mListener;

    private ImageView mIvImage;

    public DesignerInfoCaseViewHolder(View itemView, boolean isOwner) {
        super(itemView, isOwner);
    }

    @Override
    protected void initView(View itemView) {
        // bindData draws into mIvImage, so initView must have run before any bind.
        mIvImage = (ImageView) itemView.findViewById(R.id.iv_img);
    }

    public void bindData(DesignerInfoCaseListModel model){
        ImageLoadHelper.loadImageUrl(model.getImgURL(), mIvImage);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time. With none set, taps do nothing.
                if (mListener != null){
                    mListener.onItemClick();
                }
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick();
    }
}

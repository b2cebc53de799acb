/*
 * Binds one page of a design-case detail: an image, its description and an index label. Taps on
 * the image go to a single listener. initData fills the content and registers the holder itself as
 * the image's click listener. setListener may be called before or after binding, since onClick
 * reads the field at tap time.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.designer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.model.json.designer.DesignerCaseDetailModel;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;

public class DesignerCaseDetailHolder extends BaseViewHolder implements View.OnClickListener {
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_index)
    TextView mTvIndex;

    private ImageItemClickListener mListener;

    public DesignerCaseDetailHolder(View itemView, boolean isOwner) {
        super(itemView, isOwner);
    }

    @Override
    protected void initView(View itemView) {

    }

    public void initData(DesignerCaseDetailModel model, int position){
        ImageLoadHelper.loadImageUrl(model.getImgURL(), mIvImg);
        mTvContent.setText(model.getDescription());
        // The position argument goes into the index format string as given, with no offset added.
        mTvIndex.setText(ResourceUtils.getString(R.string.designer_case_detail_index, position));
        mIvImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the image is registered here, but the id check stops the callback firing if other
        // views are wired to this holder.
        if (view.getId() == R.id.iv_img){
            // With no listener set, taps on the image are ignored.
            if (mListener != null){
                mListener.onItemClick();
            }
        }
    }

    public void setListener(ImageItemClickListener listener){
        this.mListener = listener;
    }

    public interface ImageItemClickListener{
        void onItemClick();
    }
}

/*
 * Shows one case card with title, building name, house name, style label and cover image, and
 * reports taps on the whole row. initData fills the views and installs a new click listener on
 * itemView on each call. That listener reads mListener only when tapped, so a listener set after
 * binding is still the one used.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.designer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.model.json.designer.DesignerCaseModel;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;

public class DesignerCaseViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_build_name)
    TextView mTvBuildName;
    @BindView(R.id.tv_house_name)
    TextView mTvHouseName;
    @BindView(R.id.tv_style)
    TextView mTvStyle;
    @BindView(R.id.iv_img)
    ImageView mIvImg;

    private ItemClickListener mListener;

    public DesignerCaseViewHolder(View itemView, boolean isOwner) {
        super(itemView, isOwner);
    }

    @Override
    protected void initView(View itemView) {
    }

    public void initData(DesignerCaseModel model){
        mTvTitle.setText(model.getTitle());
        mTvBuildName.setText(model.getBuildingName());
        mTvHouseName.setText(model.getHouseName());
        ImageLoadHelper.loadImageUrl(model.getCover(), mIvImg);
        // A null label becomes an empty string, so a recycled holder does not keep the previous
        // case's style text.
        if (model.getLabelText() != null) {
            mTvStyle.setText(model.getLabelText());
        } else {
            mTvStyle.setText("");
        }

        // The callback passes no position or model, so the receiver must already know which item
        // it is attached to.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onItemClick();
                }
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public interface ItemClickListener{
        void onItemClick();
    }
}

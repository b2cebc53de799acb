/*
 * Holds direct references to one list row's title, content and date texts and its status, arrow
 * and red-point images, kept in public fields for an adapter to fill.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.assessment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;

public class ServiceAssessVH extends BaseViewHolder {
    public TextView mTvTitle;
    public TextView mTvContent;
    public TextView mTvDate;
    public ImageView mIvStatus;
    public ImageView mIvArrow;
    public ImageView mIvRedPoint;

    /**
     * Only passes its arguments to BaseViewHolder; the six fields are assigned nowhere but
     * initView.
     */
    public ServiceAssessVH(View view, boolean initItemClickListener) {
        super(view, initItemClickListener);
    }

    @Override
    protected void initView(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIvRedPoint = (ImageView) view.findViewById(R.id.iv_red_point);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mTvDate = (TextView) view.findViewById(R.id.tv_date);
        mIvArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        // The status image is taken from the iv_assessed_icon id.
        mIvStatus = (ImageView) view.findViewById(R.id.iv_assessed_icon);
    }
}

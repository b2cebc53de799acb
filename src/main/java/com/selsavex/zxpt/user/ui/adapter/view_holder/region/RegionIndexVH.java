/*
 * Holds a region list's index row, which shows only a name. setName writes straight to the text
 * view found in initView without a null check, so it must come after view setup.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.region;

import android.view.View;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;

/**
 * 区域分页索引 View 单元
 */

public class RegionIndexVH extends BaseViewHolder {

    private TextView mTvName;


    public RegionIndexVH(View itemView, boolean isContentView) {
        super(itemView, isContentView);
    }

    @Override
    protected void initView(View itemView) {
        mTvName = (TextView) itemView.findViewById(R.id.tv_index_name);
    }

    public void setName(String name) {
        mTvName.setText(name);
    }
}

/*
 * Shows one floor-plan search suggestion: a name with the matched text highlighted, an optional
 * image count and a bottom divider. The adapter sets the count's visibility and the divider's
 * visibility separately, so a recycled row keeps whatever it last received unless both are set on
 * each bind.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.search;

import android.view.View;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;

/**
 * 户型图搜索 View 单元
 */

public class SearchHouseTypeImgVH extends BaseViewHolder {

    private TextView mTvName;   // item 名称

    private TextView mTvContent;    // item 名称后面的内容描述

    private View mViewLine;

    public SearchHouseTypeImgVH(View itemView, boolean isContentView) {
        super(itemView, isContentView);
    }

    @Override
    protected void initView(View itemView) {
        mTvName = (TextView) itemView.findViewById(R.id.tv_item_name);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_item_count);
        mViewLine = itemView.findViewById(R.id.v_search_bottom_line);
    }

    public void setName(String description, String content) {
        // TextHighlighter marks content inside description with the yellow color resource.
        mTvName.setText(TextHighlighter.highlight(description, content, 0, R.color.yellow_FFAE00));
    }

    public void setContent(int count) {
        mTvContent.setText(ResourceUtils.getString(R.string.search_house_unit_img, count));
    }

    public void setVisibleContent() {
        mTvContent.setVisibility(View.VISIBLE);
    }

    public void setGoneTVContent() {
        mTvContent.setVisibility(View.GONE);
    }

    public void setLineShow(boolean show) {
        if (show) {
            mViewLine.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the divider's space, so the row height stays the
            // same with or without it.
            mViewLine.setVisibility(View.INVISIBLE);
        }
    }
}

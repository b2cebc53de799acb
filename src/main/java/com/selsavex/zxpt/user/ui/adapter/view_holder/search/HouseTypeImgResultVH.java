/*
 * Shows one floor-plan search result: a thumbnail plus two labelled lines for layout type and
 * area. Each line is built as HTML from a grey prefix label and a darker value, then parsed with
 * Html.fromHtml so both colors render in one TextView.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.search;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;

/**
 * 户型图搜索结果 View 单元
 */

public class HouseTypeImgResultVH extends BaseViewHolder {

    private TextView mTvHouseType;
    private TextView mTvHouseArea;  // 面积
    private ImageView mIvImg;   // 图片

    public HouseTypeImgResultVH(View itemView, boolean isContentView) {
        super(itemView, isContentView);
    }

    @Override
    protected void initView(View itemView) {
        mTvHouseType = (TextView) itemView.findViewById(R.id.tv_house_type);
        mTvHouseArea = (TextView) itemView.findViewById(R.id.tv_house_area);
        mIvImg = (ImageView) itemView.findViewById(R.id.iv_img);
    }

    public void setHouseType(String houseType) {
        String text = TextHighlighter.toColorHtml("#999999", ResourceUtils.getString(R.string.house_type_list_prefix_house_type)) + TextHighlighter.toColorHtml("#333333", houseType);
        mTvHouseType.setText(Html.fromHtml(text));
    }

    public void setHouseTypeArea(String area) {
        // The area is first formatted into the unit string template, so the value shown carries
        // its unit, and is then colored like the type line.
        String text = TextHighlighter.toColorHtml("#999999", ResourceUtils.getString(R.string.house_type_list_prefix_area)) + TextHighlighter.toColorHtml("#333333", ResourceUtils.getString(R.string.house_type_list_unit_area, area));
        mTvHouseArea.setText(Html.fromHtml(text));
    }

    public void setImg(String url) {
        // Only the image load is null-guarded; the two text setters assume initView found their
        // views.
        if (mIvImg != null) {
            ImageLoadHelper.loadImageUrl(url, mIvImg);
        }
    }


}

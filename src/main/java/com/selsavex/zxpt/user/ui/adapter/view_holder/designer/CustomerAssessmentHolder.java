/*
 * Fills one list row with a customer's assessment: avatar, name, a location-and-area line, star
 * score, tag chips, comment, date and type. The views arrive through the @BindView fields, and the
 * inflater is captured once in initView. initData is then called for each item. Each call builds a
 * fresh TagAdapter over that item's label list, so the flow layout shows only that item's tags.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.designer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.model.json.designer.CustomerAssessmentListModel;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.techery.properratingbar.ProperRatingBar;

public class CustomerAssessmentHolder extends BaseViewHolder {
    /**
     * Taken from the item view's context in initView. The tag adapter inflates every chip with it,
     * so chips can only be built once initView has set it.
     */
    private LayoutInflater mLayoutInflater;
    private TagAdapter<String> mTagAdapter;

    @BindView(R.id.iv_img)
    CircleImageView mImageView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rating_bar)
    ProperRatingBar mRatingBar;
    @BindView(R.id.layout_tag)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_type)
    TextView mTvType;

    public CustomerAssessmentHolder(View itemView, boolean isOwner) {
        super(itemView, isOwner);
    }

    @Override
    protected void initView(View itemView) {
        mLayoutInflater = LayoutInflater.from(itemView.getContext());
    }

    public void initData(CustomerAssessmentListModel itemData) {
        ImageLoadHelper.loadUserAvatar(itemData.getImgURL(),mImageView);
        mTvName.setText(itemData.getName());
        // City and district are joined with no separator, then a space, then the area passed
        // through the unit format string.
        mTvCity.setText(itemData.getCity()+itemData.getDistrict()+" "+ ResourceUtils.getString(R.string.house_type_list_unit_area, itemData.getArea()));

        // A new adapter on every bind replaces the previous item's tags when the holder is
        // recycled for another row.
        mTagAdapter = new TagAdapter<String>(itemData.getLabelList()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_customer_assessment_label,
                        parent,false);
                tv.setText(s);
                return tv;
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);

        // A null or empty comment hides the view so it takes no space. The text is still set below
        // either way.
        if (TextUtils.isEmpty(itemData.getComment())) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
        }
        // The score is truncated to an int before display, so a score of 4.8 shows as 4 stars.
        mRatingBar.setRating((int)itemData.getScore());
        mTvDate.setText(itemData.getDate());
        mTvType.setText(itemData.getType());
        mTvContent.setText(itemData.getComment());
    }
}

/*
 * Shows one numbered quotation question with its title, body and a pair of helpful and useless
 * feedback controls. The adapter pushes text through the setters and attaches click handlers to
 * the two feedback layouts. setTvStatus then recolors both controls from a single status code, so
 * that one or neither looks pressed.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.quotation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;

public class QuotationQuestionVH extends BaseViewHolder {

    private TextView mTvQuestionIndex;
    private TextView mTvTitle;
    private TextView mTvContent;

    private TextView mTvHelpful;
    private TextView mTvUseless;
    private ImageView mIvHelpful;
    private ImageView mIvUseless;

    public QuotationQuestionVH(View itemView, boolean isContentView) {
        super(itemView, isContentView);
    }

    @Override
    protected void initView(View itemView) {
        mTvQuestionIndex = (TextView) itemView.findViewById(R.id.tv_question);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        mTvHelpful = (TextView) itemView.findViewById(R.id.tv_helpful);
        mTvUseless = (TextView) itemView.findViewById(R.id.tv_useless);
        mIvHelpful = (ImageView) itemView.findViewById(R.id.iv_helpful);
        mIvUseless = (ImageView) itemView.findViewById(R.id.iv_useless);
    }

    public void setUseLessClick(View.OnClickListener onClick) {
        if (onClick != null) {
            // A null listener is ignored, so any earlier handler stays attached; the layout is
            // looked up on every call rather than cached.
            itemView.findViewById(R.id.layout_useless).setOnClickListener(onClick);
        }
    }

    /**
     * Same null handling as setUseLessClick, for the helpful layout.
     */
    public void setHelpfulClick(View.OnClickListener onClick) {
        if (onClick != null) {
            itemView.findViewById(R.id.layout_helpful).setOnClickListener(onClick);
        }
    }

    public void setTvQuestionIndex(int idx) {
        // The index is formatted into the quotation_question string resource; for example, idx 3
        // fills that template's argument with 3.
        mTvQuestionIndex.setText(ResourceUtils.getString(R.string.quotation_question, idx));
    }

    public void setTvTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTvContent(String content) {
        mTvContent.setText(content);
    }

    public void setTvStatus(int type) {
        // Status 1 highlights helpful in yellow, 2 highlights useless, and 0 greys both. Any other
        // value matches no case and leaves the previous colors and icons, which on a recycled row
        // may belong to another item.
        switch (type) {
            case 1:
                mTvHelpful.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                mTvUseless.setTextColor(ResourceUtils.getColor(R.color.gray_CCCCCC));
                mIvHelpful.setImageResource(R.drawable.helpful_pressed);
                mIvUseless.setImageResource(R.drawable.useless_normal);
                break;
            case 2:
                mTvHelpful.setTextColor(ResourceUtils.getColor(R.color.gray_CCCCCC));
                mTvUseless.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                mIvHelpful.setImageResource(R.drawable.helpful_normal);
                mIvUseless.setImageResource(R.drawable.useless_pressed);
                break;
            case 0:
                mTvHelpful.setTextColor(ResourceUtils.getColor(R.color.gray_CCCCCC));
                mTvUseless.setTextColor(ResourceUtils.getColor(R.color.gray_CCCCCC));
                mIvHelpful.setImageResource(R.drawable.helpful_normal);
                mIvUseless.setImageResource(R.drawable.useless_normal);
                break;
        }

    }
}

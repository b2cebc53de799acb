/*
 * Renders one quotation row, with a status icon, a name and a status line, filled from a
 * MyQuotationModel, and opens a follow-up screen when tapped. init inflates the layout into this
 * view, binds the three view fields, and fixes the row to full width, 80dp high, with left and
 * right padding. bindView must run before a click does anything, because onClick reads the model
 * it stores. A checked model opens the review result screen by its id, and an unchecked one opens
 * the photo browser at its first image.
 */
package com.selsavex.zxpt.user.ui.view.quotation;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.utils.DensityUtil;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.quotation.MyQuotationModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;

import java.util.ArrayList;

public class QuotationItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Filled by ViewBinderUtils.bindView in init; bindView uses all three views, so binding must
     * happen first.
     */
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_desc)
    public TextView mTvDesc;

    private MyQuotationModel mModel;

    public QuotationItemView(Context context) {
        super(context);
        init(context);
    }

    public QuotationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_my_quotation_view, this);
        ViewBinderUtils.bindView(this);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(80.0F)));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.white_ffffff);
        setPadding(DensityUtil.dpToPx(15.0F), 0, DensityUtil.dpToPx(20.0F), 0);
        setOnClickListener(this);
    }

    public void bindView(MyQuotationModel model) {
        if (model != null) {
            mModel = model;
            // A checked and safe model shows the safe icon, a checked but not safe model shows the
            // warning icon, and a model not yet checked shows the in-progress icon.
            if (model.isChecked()) {
                if (model.isSafe()) {
                    mIvIcon.setImageResource(R.drawable.my_quotation_status_safe);
                } else {
                    mIvIcon.setImageResource(R.drawable.my_quotation_status_waring);
                }
            } else {
                mIvIcon.setImageResource(R.drawable.my_quotation_status_progressing);
            }

            mTvName.setText(model.getName());
            if (model.isChecked()) {
                // The count fills the result format string, and the same count as text is passed
                // to TextHighlighter with a yellow color, so the number stands out within the
                // sentence.
                SpannableStringBuilder builder = TextHighlighter.highlight(
                        ResourceUtils.getString(R.string.my_quotation_status_check_result, model.getCount()),
                        String.valueOf(model.getCount()), 0, R.color.yellow_FFAE00);
                mTvDesc.setText(builder);
            } else {
                // Unchecked models get a fixed in-progress message with no count.
                mTvDesc.setText(R.string.my_quotation_status_check_progressing);
            }
        }
    }

    @Override public void onClick(View v) {
        // A null model means bindView has not yet received one, so a click does nothing.
        if (mModel != null) {
            if (mModel.isChecked()) {
                ActivityNavigator.getInstance()
                        .openQuotationReviewResult(getContext(), mModel.getId());
            } else {
                ActivityNavigator.getInstance().openPhotoBrowse(getContext(),
                        (ArrayList<String>) mModel.getImageUrlList(), 0);
            }
        }
    }
}

/*
 * A horizontal row that pairs a title with a ProperRatingBar. Every constructor inflates it from
 * its own layout, and initData fills it from a CustomerAssessmentItemModel and can be called again
 * to replace both values.
 */
package com.selsavex.zxpt.user.ui.view.designer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.designer.CustomerAssessmentItemModel;

import io.techery.properratingbar.ProperRatingBar;

public class CustomAssessmentView extends LinearLayout {
    private TextView mTvTitle;
    private ProperRatingBar mCustomRatingBar;

    public CustomAssessmentView(Context context) {
        super(context);
        init(context);
    }

    public CustomAssessmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomAssessmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // The 6 is in raw pixels, not dp, so the gap changes with screen density.
        setPadding(0, 6, 0, 6);
        LayoutInflater.from(context).inflate(R.layout.view_customer_assessment_item, this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mCustomRatingBar = (ProperRatingBar) findViewById(R.id.rating_bar);
    }

    public void initData(CustomerAssessmentItemModel model) {
        mTvTitle.setText(model.getTitle());
        // The int cast drops any fraction, so a score of 4.7 sets a rating of 4.
        mCustomRatingBar.setRating((int) model.getScore());
    }
}

/*
 * Horizontal row pairing a title with a RatingBar, built from its own layout by every constructor.
 * initData fills it and makes it editable or read-only, and rating changes are forwarded to an
 * optional listener.
 */
package com.selsavex.zxpt.user.ui.view.assessment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;

public class ItemAssessmentView extends LinearLayout {

    private TextView mTvTitle;
    private RatingBar mRatingBar;
    private AssessmentRatingBarChangeListener mListener;

    public interface AssessmentRatingBarChangeListener {
        void onRatingChanged(float rating);
    }

    public void setListener(AssessmentRatingBarChangeListener listener) {
        mListener = listener;
    }

    public ItemAssessmentView(Context context) {
        super(context);
        init(context);
    }

    public ItemAssessmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemAssessmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The bottom padding of 20 is in pixels, not density-scaled.
        setPadding(0, 0, 0, 20);
        setOrientation(LinearLayout.HORIZONTAL);
        // Inflating with this as the attached root makes the layout's views children of this
        // LinearLayout, so the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_item_assessment, this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRatingBar = (RatingBar) findViewById(R.id.rating_bar);
    }

    public float getScore() {
        return mRatingBar.getRating();
    }

    public String getTitle() {
        return mTvTitle.getText().toString();
    }

    public void initData(String title, float score, boolean isIndicator) {
        mTvTitle.setText(title);
        // The rating is set before this call attaches its listener, so a first call does not
        // forward the initial score; the listener ignores fromUser.
        mRatingBar.setRating(score);
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (mListener != null) {
                    mListener.onRatingChanged(rating);
                }
            }
        });
        // An indicator bar only displays the score; a non-indicator one lets the user change it.
        if (isIndicator) {
            mRatingBar.setIsIndicator(true);
        } else {
            mRatingBar.setIsIndicator(false);
        }
    }
}

/*
 * Shows a centered, vertical empty state for a search with no results: a tip sentence with one
 * highlighted part and an upload view. bindView picks the tip template. Without a search tag it
 * formats and highlights the community name and shows a yellow exclamation icon at the title's
 * start. With a tag it formats and highlights the tag and removes any icon. Taps on the upload
 * view go to one optional listener.
 */
package com.selsavex.zxpt.user.ui.view.house_type;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;

public class HouseTypeSearchEmptyView extends LinearLayout implements View.OnClickListener {

    private TextView mTvTitle;

    private OnUploadClickListener mOnUploadClickListener;

    public HouseTypeSearchEmptyView(Context context) {
        super(context);
        init(context);
    }

    public HouseTypeSearchEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Formats the people tip template with the tag and highlights that same tag in a normal
     * typeface and yellow.
     */
    private SpannableStringBuilder getPeopleSpannableStringBuilder(String searchTag) {
        return TextHighlighter.highlight(ResourceUtils.getString(R.string.search_house_empty_tips_people, searchTag), searchTag, Typeface.NORMAL, R.color.yellow_FFAE00);
    }

    /**
     * Works like the method above but uses the general tip template. bindView passes the community
     * name here, not the tag.
     */
    private SpannableStringBuilder getSpannableStringBuilder(String searchTag) {
        return TextHighlighter.highlight(ResourceUtils.getString(R.string.search_house_empty_tips, searchTag), searchTag, Typeface.NORMAL, R.color.yellow_FFAE00);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.fragment_search_house_type_img_empty, this);
        mTvTitle = (TextView) findViewById(R.id.tv_empty_title);
        findViewById(R.id.tv_empty_upload).setOnClickListener(this);
    }

    public void bindView(String communityName, String searchTag) {
        if (TextUtils.isEmpty(searchTag)) {
            mTvTitle.setText(getSpannableStringBuilder(communityName));
            // A resource id of 0 means no drawable, so only the left (start) slot gets the
            // exclamation icon.
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_exclamation_mark_yellow, 0, 0, 0);
        } else {
            mTvTitle.setText(getPeopleSpannableStringBuilder(searchTag));
            // All four drawables are cleared so that an icon set by an earlier bind with an empty
            // tag does not remain when the view is reused.
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_empty_upload:
                // With no listener set, the tap is ignored.
                if (mOnUploadClickListener != null) {
                    mOnUploadClickListener.onUploadClick();
                }
                break;
        }
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null stops the
     * forwarding.
     */
    public void setOnUploadClickListener(OnUploadClickListener onUploadClickListener) {
        this.mOnUploadClickListener = onUploadClickListener;
    }

    public interface OnUploadClickListener {
        void onUploadClick();
    }
}

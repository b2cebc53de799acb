/*
 * The footer under a paged list, a spinner and a grey text line centred in a row. showLoading
 * shows the spinner with the loading text. showNoMoreData hides the spinner and shows the
 * end-of-list text. Before either call the text is empty.
 */
package com.selsavex.zxpt.user.ui.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;

/**
 * The load-more footer of a list: a spinner while the next page loads, a line when there is no
 * more.
 */
public class ListFooterView extends LinearLayout {

    private ProgressBar mProgressBar;
    private TextView mTvText;

    public ListFooterView(Context context) {
        super(context);
        init(context);
    }

    public ListFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12 dp converted with the screen density and truncated. For example, a density of 1.5
        // gives 18 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // The footer carries its own full-width layout params, so it has them before any parent
        // adds it.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgressBar);
        mTvText = new TextView(context);
        mTvText.setTextColor(getResources().getColor(R.color.gray_999999));
        // Half the padding separates the text from the spinner.
        mTvText.setPadding(padding / 2, 0, 0, 0);
        addView(mTvText);
    }

    public void showLoading() {
        // This must be set back to VISIBLE, because showNoMoreData leaves it GONE.
        mProgressBar.setVisibility(VISIBLE);
        mTvText.setText(R.string.list_footer_loading);
    }

    public void showNoMoreData() {
        mProgressBar.setVisibility(GONE);
        mTvText.setText(R.string.list_footer_no_more);
    }
}

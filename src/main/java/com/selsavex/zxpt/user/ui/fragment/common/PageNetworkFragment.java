/*
 * Wraps a subclass's content view in a frame of page states and switches among them as the
 * presenter reports progress. onCreateView takes the content from NetworkFragment and passes it to
 * wrapContentView, which SwipeRefreshFragment extends. It then starts the first load; later loads
 * come from the retry button. The PageView callbacks and the protected show methods all go through
 * showOnly, so at most one state view is visible at a time.
 */
package com.selsavex.zxpt.user.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.mvp.list.view.PageView;

/**
 * A network fragment whose content sits in a page-state frame: loading, failed (message and a
 * retry button), empty, a custom view, or the content. The first page loads once the view is made.
 */
public abstract class PageNetworkFragment extends NetworkFragment implements PageView {

    private View mContentView;
    private View mLoadingView;
    private View mFailedView;
    private TextView mTvFailedMessage;
    private TextView mTvRetry;
    private TextView mTvEmpty;
    private FrameLayout mCustomLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = super.onCreateView(inflater, container, savedInstanceState);
        // Wrapping comes before the load so the state views are found and assigned before the
        // first request can report back; showPageFailed uses them without a null check.
        View pageView = wrapContentView(inflater, container, mContentView);
        loadPageData();
        return pageView;
    }

    /**
     * Puts the content into the page-state frame; SwipeRefreshFragment wraps it once more.
     */
    protected View wrapContentView(LayoutInflater inflater, ViewGroup container, View contentView) {
        FrameLayout pageLayout = (FrameLayout) inflater.inflate(R.layout.view_page_state, container, false);
        // Index 0 puts the content beneath the state views, which FrameLayout draws on top of it.
        pageLayout.addView(contentView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLoadingView = pageLayout.findViewById(R.id.layout_page_loading);
        mFailedView = pageLayout.findViewById(R.id.layout_page_failed);
        mTvFailedMessage = (TextView) pageLayout.findViewById(R.id.tv_page_failed_message);
        mTvRetry = (TextView) pageLayout.findViewById(R.id.tv_page_retry);
        mTvEmpty = (TextView) pageLayout.findViewById(R.id.tv_page_empty);
        mCustomLayout = (FrameLayout) pageLayout.findViewById(R.id.layout_page_custom);
        mTvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPageData();
            }
        });
        return pageLayout;
    }

    /**
     * Makes shown visible and sets the other four state views to GONE, skipping fields that are
     * still null; passing null or a view not in the list leaves all five hidden.
     */
    private void showOnly(View shown) {
        View[] views = {mContentView, mLoadingView, mFailedView, mTvEmpty, mCustomLayout};
        for (View view : views) {
            if (view != null) {
                view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Loads the page through the presenter's request manager; the presenter decides if it loads.
     */
    protected void loadPageData() {
        if (mBasePresenter != null && mBasePresenter.getRequestManager() != null) {
            mBasePresenter.getRequestManager().requestPage();
        }
    }

    /**
     * Hook for subclasses to change the text the empty state shows.
     */
    protected String getEmptyPageStr() {
        return getString(R.string.page_empty);
    }

    @Override
    public void showPageLoading() {
        showOnly(mLoadingView);
    }

    @Override
    public void dismissPageLoading() {
        // Only acts while loading is on screen, so a failed, empty or custom state shown earlier
        // stays put.
        if (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE) {
            showOnly(mContentView);
        }
    }

    @Override
    public void showPageFailed(String errorMessage, String clickRetryText) {
        mTvFailedMessage.setText(errorMessage);
        // An empty or null retry text falls back to the default string.
        mTvRetry.setText(TextUtils.isEmpty(clickRetryText) ? getString(R.string.page_click_retry) : clickRetryText);
        showOnly(mFailedView);
    }

    protected void showPageLoadingViewEmpty() {
        mTvEmpty.setText(getEmptyPageStr());
        showOnly(mTvEmpty);
    }

    protected void showPageLoadingCustomView(View view) {
        // Clearing first keeps just the latest custom view; the view passed must not already have
        // a parent, or addView throws.
        mCustomLayout.removeAllViews();
        mCustomLayout.addView(view);
        showOnly(mCustomLayout);
    }

    /**
     * Shows the content again; subclasses call super and then bind the data.
     */
    @Override
    public void showPageView(Object data) {
        showOnly(mContentView);
    }
}

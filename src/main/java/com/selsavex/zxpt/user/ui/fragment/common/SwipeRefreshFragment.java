/*
 * Puts a SwipeRefreshLayout around the page-state frame, so a pull-down reloads the page through
 * loadPageData, the same path the retry button takes. RefreshView's onRefreshEnd stops the spinner
 * when it is called.
 */
package com.selsavex.zxpt.user.ui.fragment.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.mvp.list.view.RefreshView;

/**
 * A page fragment whose page can be pulled down to load again.
 */
public abstract class SwipeRefreshFragment extends PageNetworkFragment
        implements SwipeRefreshLayout.OnRefreshListener, RefreshView {

    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected View wrapContentView(LayoutInflater inflater, ViewGroup container, View contentView) {
        mSwipeRefreshLayout = new SwipeRefreshLayout(inflater.getContext());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The swipe layout is outermost and holds the state frame as its single child, so the pull
        // works in every state, failed and empty included.
        View pageView = super.wrapContentView(inflater, container, contentView);
        mSwipeRefreshLayout.addView(pageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mSwipeRefreshLayout;
    }

    @Override
    public void onRefresh() {
        loadPageData();
    }

    @Override
    public void onRefreshEnd() {
        // Guards calls that arrive before the view was made.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}

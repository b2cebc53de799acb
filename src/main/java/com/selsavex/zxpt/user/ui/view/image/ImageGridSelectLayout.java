/*
 * Wrapper that inflates a layout holding a RecyclerView and lays it out as a grid with three
 * columns by default. It forwards the adapter, the span count, multi-select mode and selection
 * queries. Multi-select mode goes to the adapter directly, so setAdapter has to come before
 * setMultiSelect.
 */
package com.selsavex.zxpt.user.ui.view.image;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.adapter.image.BaseSelectAdapter;
import com.selsavex.zxpt.user.ui.adapter.image.Selectable;

import java.util.ArrayList;
import java.util.List;

public class ImageGridSelectLayout extends LinearLayout {

    private static final int DEFAULT_SPAN_COUNT = 3;

    private GridLayoutManager mLayoutManager;

    private RecyclerView mRecyclerView;

    private BaseSelectAdapter mAdapter;

    public ImageGridSelectLayout(Context context) {
        super(context);
        init(context);
    }

    public ImageGridSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_grid_select, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Tells RecyclerView that adapter changes do not alter its own size, which lets it skip a
        // full relayout on item changes.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new GridLayoutManager(context, DEFAULT_SPAN_COUNT);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * The layout manager is created in init, so this always reaches it after construction.
     */
    public void setSpanCount(int spanCount) {
        if (mLayoutManager != null) {
            mLayoutManager.setSpanCount(spanCount);
        }
    }

    public void setAdapter(BaseSelectAdapter adapter) {
        mAdapter = adapter;
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Ignored when called before setAdapter, and not reapplied to a later adapter.
     */
    public void setMultiSelect(boolean isMultiSelect) {
        if (mAdapter != null) {
            mAdapter.setMultiSelect(isMultiSelect);
        }
    }

    /**
     * With no adapter this returns a new empty list rather than null.
     */
    public List<Selectable> getSelectedData() {
        return mAdapter != null ? mAdapter.getSelectedData() : new ArrayList<>();
    }
}

/*
 * Shows share platforms as a grid, three columns by default, and passes items, the click listener
 * and title visibility straight to one GridItemAdapter.
 */
package com.selsavex.share.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.selsavex.share.platform.SharePlatform;
import com.selsavex.share.ui.dialog.GridItemAdapter;
import com.selsavex.share.ui.dialog.OnItemClickListener;

import java.util.List;

/**
 * 一页分享平台的网格，点击一项时先通知监听者，再调用该平台的share()
 */
public class ShareGridView extends RecyclerView {

    private GridLayoutManager layoutManager;
    /**
     * Settings made before setItems are kept in this adapter and take effect once it is attached.
     */
    private GridItemAdapter adapter = new GridItemAdapter();

    public ShareGridView(Context context) {
        this(context, null);
    }

    public ShareGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three columns until setColumnCount changes the span count.
        layoutManager = new GridLayoutManager(context, 3);
        setLayoutManager(layoutManager);
    }

    public void setDialogBtnTextShown(boolean shown) {
        adapter.setShowTitle(shown);
    }

    public void setOnGridViewItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setColumnCount(int columnCount) {
        layoutManager.setSpanCount(columnCount);
    }

    /**
     * The adapter is attached here, since it cannot count items before it has a list.
     */
    public void setItems(List<SharePlatform> items) {
        adapter.setItems(items);
        if (getAdapter() == null) {
            setAdapter(adapter);
        } else {
            // Later lists reuse the attached adapter and redraw every cell.
            adapter.notifyDataSetChanged();
        }
    }
}

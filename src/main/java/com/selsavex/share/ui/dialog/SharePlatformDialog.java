/*
 * Bottom menu dialog that shows share platforms as pages of grid cells in a ViewPager with a dot
 * indicator, plus an optional title and a cancel button. The caller sets items, title, listener
 * and button-text flag before the view is built, because initViews reads them only then. initViews
 * splits the items into pages of columnCount*rowCount and builds one ShareGridView per page, with
 * this dialog as each grid's click listener. A tap dismisses the dialog and then forwards the view
 * and position to the caller's listener.
 */
package com.selsavex.share.ui.dialog;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selsavex.share.ShareResources;
import com.selsavex.share.platform.SharePlatform;
import com.selsavex.share.ui.view.CircleIndicator;
import com.selsavex.share.ui.view.ShareGridView;
import com.selsavex.share.ui.view.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SharePlatformDialog extends BaseMenuDialogFragment implements View.OnClickListener, OnItemClickListener {
    private CharSequence title;
    private List<SharePlatform> items;
    private OnItemClickListener onItemClickListener;
    /**
     * 3 columns by 2 rows gives 6 platforms per page.
     */
    private int columnCount = 3;
    private int rowCount = 2;

    private boolean buttonTextShown = false;

    private int getPageSize() {
        return columnCount * rowCount;
    }

    /**
     * 根据一页的个数，获取Item的页数
     */
    private int getPageCount(List<SharePlatform> items, int pageSize) {
        // Null items give 0 pages, and so an empty pager.
        int pageCount = 0;

        if (items != null) {
            // Ceiling division: 7 items at page size 6 give 7/6 = 1, plus 1 for the remainder 1,
            // so 2 pages; exactly 6 items give 1 page.
            pageCount = items.size() / pageSize;
            if (items.size() % pageSize > 0) {
                pageCount += 1;
            }
        }
        return pageCount;
    }

    /**
     * 根据分页的页号，从items中取出一页的数据
     */
    private List<SharePlatform> getPageItems(List<SharePlatform> items, int pageIndex, int pageSize) {
        List<SharePlatform> pageItems = new ArrayList<>();

        int pageOffset = getPageOffset(pageIndex, pageSize);
        // Stops at the list end, so the last page may be short: page 1 of 7 items at size 6 covers
        // index 6 only and returns one item.
        for (int index = pageOffset; index < items.size() && index < pageOffset + pageSize; index++) {
            pageItems.add(items.get(index));
        }
        return pageItems;
    }

    /**
     * 获取页号为pageIndex页的页面在队列中的偏移量
     */
    private int getPageOffset(int pageIndex, int pageSize) {
        // Page 2 at size 6 starts at index 12.
        return pageSize * pageIndex;
    }

    public static SharePlatformDialog newInstance() {
        SharePlatformDialog dialog = new SharePlatformDialog();
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return ShareResources.LayoutRes.dialog_share_choose;
    }

    @Override
    protected void initViews(View root) {
        ViewPager viewPager = (ViewPager) root.findViewById(ShareResources.IdRes.viewpager);
        CircleIndicator indicator = (CircleIndicator) root.findViewById(ShareResources.IdRes.indicator);

        int pageSize = getPageSize();
        // pageCount 0 skips the loop, and the pager gets an adapter with no pages.
        int pageCount = getPageCount(items, pageSize);

        List<View> pages = new ArrayList<>();
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            ShareGridView gridPage = new ShareGridView(getContext());
            gridPage.setDialogBtnTextShown(buttonTextShown);
            gridPage.setOnGridViewItemClickListener(this);
            gridPage.setColumnCount(columnCount);
            gridPage.setItems(getPageItems(items, pageIndex, pageSize));
            pages.add(gridPage);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(pages);
        viewPager.setAdapter(adapter);

        // Must follow setAdapter, because the indicator only builds dots when the pager already
        // has an adapter.
        indicator.setViewPager(viewPager);

        root.findViewById(ShareResources.IdRes.btn_cancel).setOnClickListener(this);

        TextView tvTitle = (TextView) root.findViewById(ShareResources.IdRes.tv_title);
        // Both null and an empty title hide the title view entirely.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        // A single page needs no dots, so the indicator shows only with two or more pages.
        if (pageCount > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Dismissal is requested before the caller's listener runs.
        dismissSafely();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setItems(List<SharePlatform> items) {
        this.items = items;
    }

    public void setButtonTextShown(boolean show) {
        this.buttonTextShown = show;
    }


    @Override
    public void onClick(View view) {
        // The cancel button is the only view registered with this click listener; the id check
        // keeps other views from dismissing.
        if (view.getId() == ShareResources.IdRes.btn_cancel) {
            dismissSafely();
        }
    }
}

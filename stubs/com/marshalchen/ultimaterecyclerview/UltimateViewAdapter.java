// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview): UltimateViewAdapter, a RecyclerView adapter
// whose rows are an optional header view (position 0), the subclass's items, and an optional load-more view (last).
// Header and load-more rows get their holders from getViewHolder(View); item rows from onCreateViewHolder(ViewGroup).
// It also feeds StickyRecyclerHeadersDecoration (generateHeaderId and the header holder methods).
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class UltimateViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    static final int VIEW_TYPE_ITEM = -1;

    protected View customHeaderView;
    protected View customLoadMoreView;
    /** Each header or load-more view gets its own view type, so that a new view is never shown in an old holder. */
    private int mNextViewType = -2;
    private int mHeaderViewType;
    private int mLoadMoreViewType;

    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent);

    /** The number of items, without the header and load-more rows. */
    public abstract int getAdapterItemCount();

    /** The sticky header the row belongs to; rows with the same id share a header, -1 means none. */
    public abstract long generateHeaderId(int position);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    void setCustomHeaderView(View view) {
        if (view != customHeaderView) {
            customHeaderView = fullWidth(view);
            mHeaderViewType = mNextViewType--;
            notifyDataSetChanged();
        }
    }

    public void setCustomLoadMoreView(View view) {
        if (view != customLoadMoreView) {
            customLoadMoreView = fullWidth(view);
            mLoadMoreViewType = mNextViewType--;
            notifyDataSetChanged();
        }
    }

    private static View fullWidth(View view) {
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount() + (customHeaderView != null ? 1 : 0) + (customLoadMoreView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (customHeaderView != null && position == 0) {
            return mHeaderViewType;
        }
        if (customLoadMoreView != null && position == getItemCount() - 1) {
            return mLoadMoreViewType;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewOfType(viewType);
        return view != null ? getViewHolder(view) : onCreateViewHolder(parent);
    }

    /** The header or load-more view shown by rows of the view type, or null for item rows. */
    View viewOfType(int viewType) {
        if (customHeaderView != null && viewType == mHeaderViewType) {
            return customHeaderView;
        }
        if (customLoadMoreView != null && viewType == mLoadMoreViewType) {
            return customLoadMoreView;
        }
        return null;
    }

    int headerCount() {
        return customHeaderView != null ? 1 : 0;
    }

    /** Inserts the item into the list at the position (in the list) and shows it. */
    public <T> void insertInternal(List<T> list, T item, int position) {
        list.add(position, item);
        notifyItemInserted(position + headerCount());
    }

    /** Appends the new items to the list and shows them. */
    public <T> void insertInternal(List<T> newItems, List<T> list) {
        if (newItems != list) {
            list.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /** Removes the item at the position (in the list), if there is one. */
    public <T> void removeInternal(List<T> list, int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            notifyItemRemoved(position + headerCount());
        }
    }
}

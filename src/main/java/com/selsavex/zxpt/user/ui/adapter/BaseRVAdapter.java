/*
 * Base for a single-type RecyclerView adapter over a list that is never null. Holders are inflated
 * from getViewHolderLayoutId and built by the subclass getViewHolder. onCreateViewHolder passes
 * autoView true so the holder sets up its views, while getViewHolder(View) passes false. Binding
 * skips the header and out-of-range positions before calling onBindItemViewHolder, and get undoes
 * the header offset.
 */
package com.selsavex.zxpt.user.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRVAdapter<T> extends UltimateViewAdapter<BaseViewHolder> implements IRVAdapter<T> {
    private List<T> mDataSource;

    public BaseRVAdapter(List<T> dataSrouce) {
        if (dataSrouce == null) {
            this.mDataSource = new ArrayList<T>();
        } else {
            this.mDataSource = dataSrouce;
        }
    }

    /**
     * add new item
     *  @param item    new item
     * @param position position where the new item attached.
     */
    public void add(T item, int position) {
        // Null items are ignored, and position may equal the item count, which appends at the end.
        // For example, with 3 items, position 3 is accepted and 4 is not.
        if (item != null && getAdapterItemCount() >= position) {
            insertInternal(mDataSource, item, position);
        }
    }

    /**
     * remove all the items.
     */
    @Override
    public void clear() {
        if (mDataSource != null && mDataSource.size() > 0) {
            mDataSource.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    /**
     * Return the item at the given adapter position, skipping the custom header if present.
     *
     * @param position adapter position of the item
     * @return the item for the specified position, or null if out of range
     */
    @Override
    public T get(int position) {
        if (customHeaderView != null) {
            position--;
        }

        // Also rejects negative indexes, so with a header get(0) returns null instead of reading
        // index -1.
        return (mDataSource != null && position < mDataSource.size() && position >= 0) ? mDataSource.get(position) : null;
    }

    @Override
    public int getAdapterCount() {
        return getAdapterItemCount();
    }

    @Override
    public int getAdapterItemCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }

    public List<T> getDataSource() {
        return mDataSource;
    }

    @Override
    public BaseViewHolder getViewHolder(View view) {
        // With autoView false, initView and view binding are skipped, so the subclass's view
        // fields stay unset.
        return getViewHolder(view, false);
    }

    protected abstract BaseViewHolder getViewHolder(View view, boolean autoView);

    protected abstract int getViewHolderLayoutId();

    /**
     * notify Adapter data changed
     */
    @Override
    public void notifyAdapter() {
        notifyDataSetChanged();
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    protected abstract void onBindItemViewHolder(BaseViewHolder holder, int position);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binds real items only. With a header, positions 1 to size pass and 0 is skipped; without
        // one, positions 0 to size-1 pass. The raw adapter position is forwarded, so subclasses
        // should read items through get. For example, with a header and 3 items, position 3 passes
        // and get(3) returns index 2.
        if ((position < getItemCount()) &&
                (customHeaderView != null ? (position <= mDataSource.size()) : (position < mDataSource.size())) && (customHeaderView == null || position > 0)) {
            onBindItemViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getViewHolderLayoutId(), parent, false), true);
    }

    /**
     * @param position index of the item which need to remove
     */
    public void remove(int position) {
        // The bound is getItemCount, the library's total, rather than the list size, and the
        // position reaches removeInternal unchanged.
        if (position < getItemCount()) {
            removeInternal(mDataSource, position);
        }
    }

    @Override
    public void setData(List<T> dataSource) {
        // Null or empty input is ignored. Otherwise the new items go with the held list to
        // insertInternal, and the field is never reassigned.
        if (mDataSource != null && dataSource != null && dataSource.size() > 0) {
            insertInternal(dataSource, mDataSource);
        }
    }

    @Override
    public void setFootView(View view) {
        setCustomLoadMoreView(view);
    }
}

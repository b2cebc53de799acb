/*
 * Base for a RecyclerView adapter that shows several item types over one shared list. During
 * construction the subclass fills a map from type enum to BaseDataBinder, and each pair is then
 * registered with the library. For each position, getItemTypeEnum picks the enum, so the matching
 * binder creates and binds that row. Counting and item lookup use the list alone, and when a
 * custom header is set it takes position 0.
 */
package com.selsavex.zxpt.user.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMultViewRVAdapter<T> extends UltimateDifferentViewTypeAdapter implements IRVAdapter {
    protected List<T> mDataSource;

    /**
     * Holds the enum-to-binder pairs supplied by initDataBinder. As a HashMap, it registers the
     * binders in no fixed order.
     */
    private Map<Enum, BaseDataBinder> mBinderMap;

    public BaseMultViewRVAdapter(List<T> dataSource) {
        super();
        if (dataSource == null) {
            this.mDataSource = new ArrayList<T>();
        } else {
            this.mDataSource = dataSource;
        }
        mBinderMap = new HashMap<Enum, BaseDataBinder>();
        // initDataBinder runs inside this constructor, before any subclass field initialisers or
        // constructor body, so it must not depend on subclass fields.
        initDataBinder(mBinderMap);
        putBinder();
    }

    private void putBinder() {
        for (Map.Entry<Enum, BaseDataBinder> entry : mBinderMap.entrySet()) {
            putBinder(entry.getKey(), entry.getValue());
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
        return 0;
    }

    /**
     * Return the item at the given adapter position, skipping the custom header if present.
     *
     * @param position adapter position of the item
     * @return the item for the specified position, or null if out of range
     */
    @Override
    public T get(int position) {
        // With a header, adapter position 1 maps to list index 0.
        if (customHeaderView != null) {
            position--;
        }

        return (mDataSource != null && position < mDataSource.size()) ? mDataSource.get(position) : null;
    }

    @Override
    public int getAdapterCount() {
        return getAdapterItemCount();
    }

    @Override
    public int getAdapterItemCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        return getItemTypeEnum(position);
    }

    protected abstract Enum getItemTypeEnum(int position);

    @Override
    public BaseViewHolder getViewHolder(View view) {
        return null;
    }

    protected abstract void initDataBinder(Map<Enum, BaseDataBinder> binderMap);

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

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void setData(List dataSource) {
        if (mDataSource != null && dataSource != null && dataSource.size() > 0) {
            insertInternal(dataSource, mDataSource);
        }
    }

    @Override
    public void setFootView(View view) {
        setCustomLoadMoreView(view);
    }
}

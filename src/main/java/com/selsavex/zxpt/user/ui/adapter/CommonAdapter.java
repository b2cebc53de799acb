/*
 * Base ListView/GridView adapter over a list that may be null and is then treated as empty.
 * getView gets a CommonViewHolder for the row and calls newViewHolder only when no recycled view
 * was passed in. It then calls convert on every call. One-time setup such as listeners therefore
 * belongs in newViewHolder, and per-item data belongs in convert. The remove and refresh methods
 * change the data and notify the view.
 */
package com.selsavex.zxpt.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selsavex.zxpt.user.ui.adapter.view_holder.CommonViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

    protected List<T> mDatas;
    protected Context mContext;
    protected LayoutInflater mInflater;
    private int mLayoutId;


    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getData() {
        return this.mDatas;
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions or a null list give null, which convert must accept.
        return (mDatas != null && position >= 0 && position < mDatas.size()) ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = CommonViewHolder.get(mContext, convertView, parent, mLayoutId, position);
            newViewHolder(viewHolder, getItem(position));
        } else {
            viewHolder = CommonViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        }
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    public abstract void convert(CommonViewHolder holder, T item);

    public void newViewHolder(CommonViewHolder holder, T item) {
    }

    public void refreshData(List<T> datas) {
        // Stores the given list itself rather than a copy, so later changes made to that list show
        // up here.
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (mDatas != null && position >= 0 && position < mDatas.size()) {
            mDatas.remove(position);
            notifyDataSetChanged();
        }
    }

    public void remove(T data) {
        // Matching uses equals, and only the first matching element is removed.
        if (mDatas != null && mDatas.contains(data)) {
            mDatas.remove(data);
            notifyDataSetChanged();
        }
    }
}

/*
 * Binds one view type for BaseMultViewRVAdapter. newViewHolder inflates the subclass layout
 * without attaching it to the parent, then wraps it through getViewHolder with autoView true so
 * the holder sets up its views. bindViewHolder passes straight through to bindItemViewHolder.
 */
package com.selsavex.zxpt.user.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataBinder<T> extends DataBinder<BaseViewHolder> {
    /**
     * Never null: a null list passed to the constructor is replaced by an empty one.
     */
    protected List<T> mDataSource;

    public BaseDataBinder(BaseMultViewRVAdapter adapter, List<T> dataSource) {
        super(adapter);
        if (dataSource == null) {
            this.mDataSource = new ArrayList<T>();
        } else {
            this.mDataSource = dataSource;
        }
    }

    protected abstract void bindItemViewHolder(BaseViewHolder holder, int position);

    @Override
    public void bindViewHolder(BaseViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    protected abstract BaseViewHolder getViewHolder(View view, boolean autoView);

    @Override
    public BaseViewHolder newViewHolder(ViewGroup parent) {
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getViewHolderLayoutId(), parent, false), true);
    }

    protected abstract int getViewHolderLayoutId();

}

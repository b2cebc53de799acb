// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview): UltimateDifferentViewTypeAdapter, its
// multi-view-type adapter. Each item row's type is an enum constant (getEnumFromPosition); the data binder put for that
// constant creates and binds its rows.
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class UltimateDifferentViewTypeAdapter extends UltimateViewAdapter {

    private final Map<Enum, DataBinder> mBinders = new HashMap<>();

    public UltimateDifferentViewTypeAdapter() {
    }

    public void putBinder(Enum type, DataBinder binder) {
        mBinders.put(type, binder);
    }

    public abstract Enum getEnumFromPosition(int position);

    public abstract Enum getEnumFromOrdinal(int ordinal);

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (type != VIEW_TYPE_ITEM) {
            return type;
        }
        Enum item = getEnumFromPosition(position);
        return item == null ? VIEW_TYPE_ITEM : item.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataBinder binder = viewType >= 0 ? mBinders.get(getEnumFromOrdinal(viewType)) : null;
        if (binder != null) {
            return binder.newViewHolder(parent);
        }
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder == null && viewOfType(viewType) != null) {
            holder = new UltimateRecyclerviewViewHolder(viewOfType(viewType));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        DataBinder binder = type >= 0 ? mBinders.get(getEnumFromOrdinal(type)) : null;
        if (binder != null) {
            binder.bindViewHolder(holder, position - headerCount());
        }
    }
}

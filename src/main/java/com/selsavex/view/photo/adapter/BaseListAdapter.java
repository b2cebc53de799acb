/*
 * Generic BaseAdapter over a list. Subclasses supply the row layout id and a holder, which getView
 * creates once per inflated row and stores in the row's tag for reuse. The add and remove methods
 * change the list and then call notifyDataSetChanged so the attached view redraws.
 */
package com.selsavex.view.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private LayoutInflater inflater;

    private List<T> items;

    public BaseListAdapter(Context context, List<T> data) {
        inflater = LayoutInflater.from(context);
        if (data == null) {
            items = new ArrayList<>();
        } else {
            // Keeps the caller's list itself, so the adapter and the caller see the same items,
            // and getData returns that same list.
            items = data;
        }
    }

    private void notifyChanged() {
        notifyDataSetChanged();
    }

    public void addItem(int position, T item) {
        // A position equal to getCount appends; larger positions and null items are ignored.
        if (item != null && getCount() >= position) {
            items.add(position, item);
            notifyChanged();
        }
    }

    public void addItems(int position, List<T> item) {
        if (item != null && item.size() > 0 && getCount() >= position) {
            items.addAll(position, item);
            notifyChanged();
        }
    }

    /**
     * The one-argument forms insert at the front, not at the end.
     */
    public void addItem(T item) {
        addItem(0, item);
    }

    public void addItems(List<T> item) {
        addItems(0, item);
    }

    public void removeItem(int position) {
        if (position < getCount()) {
            items.remove(position);
            notifyChanged();
        }
    }

    protected abstract ViewHolder createViewHolder();

    protected abstract void initViewHolder(View convertView, ViewHolder holder);

    protected abstract void bindView(ViewHolder holder, int position);

    protected abstract int getLayoutId();

    public List<T> getData() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null && getLayoutId() > 0) {
            // With a null parent, the row's layout parameters are not taken from the list.
            convertView = inflater.inflate(getLayoutId(), null);
            holder = createViewHolder();
            initViewHolder(convertView, holder);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set when it was inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, position);
        return convertView;
    }
}

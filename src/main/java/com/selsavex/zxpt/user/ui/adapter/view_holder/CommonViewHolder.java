/*
 * Caches each child view by id in a SparseArray, so repeated binds of the same row skip
 * findViewById for ids already found. The holder is stored as the item view's tag, which lets
 * get() recover it from a recycled convert view. Every setter goes through getView(id) and returns
 * this, so calls can chain.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holder of one inflated item view: a ListView row (get, which reuses the convert view) or a
 * standalone view (the constructors), with cached child lookups and setters by child id.
 */
public class CommonViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    public CommonViewHolder(Context context, int layoutId, ViewGroup parent) {
        // attachToRoot is false, so the parent only provides layout params; the caller adds the
        // view itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get() relies on this tag; if other code replaces the view's tag, the cast in get()
        // fails.
        mConvertView.setTag(this);
    }

    public CommonViewHolder(Context context, int layoutId) {
        // With a null parent, the layout params set on the item layout's root are dropped.
        this(context, layoutId, null);
    }

    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        CommonViewHolder holder;
        if (convertView == null) {
            holder = new CommonViewHolder(context, layoutId, parent);
        } else {
            // layoutId is ignored for a recycled view, so a list with several row layouts must not
            // hand one row type's convert view to another.
            holder = (CommonViewHolder) convertView.getTag();
        }
        // The position is updated on every get, so code reading it sees the row currently bound.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public View getView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // An id missing from the layout gives null, and the setters below then throw
            // NullPointerException.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public CommonViewHolder setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    public CommonViewHolder setVisible(int viewId, boolean visible) {
        // Hidden means GONE rather than INVISIBLE, so the view also gives up its space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public CommonViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public CommonViewHolder setTag(int viewId, int key, Object tag) {
        getView(viewId).setTag(key, tag);
        return this;
    }

    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}

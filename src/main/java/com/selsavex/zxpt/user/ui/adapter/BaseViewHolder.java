/*
 * Base RecyclerView holder. When autoView is true it runs the subclass initView and then
 * ViewBinderUtils.bindObject on the item view; when false, neither runs. initView runs before
 * subclass field initialisers.
 */
package com.selsavex.zxpt.user.ui.adapter;

import android.view.View;

import com.selsavex.zxpt.user.navigation.ViewBinderUtils;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

/**
 * Base Recyclerview ViewHolder
 */
public abstract class BaseViewHolder extends UltimateRecyclerviewViewHolder {

    public BaseViewHolder(View itemView, boolean autoView) {
        super(itemView);
        if (autoView) {
            initView(itemView);
            ViewBinderUtils.bindObject(this, itemView);
        }
    }

    protected abstract void initView(View itemView);
}

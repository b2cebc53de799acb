package com.selsavex.zxpt.user.ui.adapter;

import android.view.View;

import java.util.List;

/**
 * What a list screen (SwipeRefreshListFragment) needs of its recycler adapter.
 */
public interface IRVAdapter<T> {

    void clear();

    T get(int position);

    int getAdapterCount();

    void notifyAdapter();

    void setData(List<T> data);

    void setFootView(View footer);
}

// Stand-in for FlowLayout (com.zhy.view.flowlayout): TagAdapter hands a TagFlowLayout its tags, one view per item;
// notifyDataChanged() makes the layout build its tags again from the (changed) list.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.showTags();
        }
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}

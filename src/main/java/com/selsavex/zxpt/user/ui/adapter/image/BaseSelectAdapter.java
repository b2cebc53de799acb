/*
 * Backs a RecyclerView list whose items can be toggled between selected and unselected, in either
 * single-select or multi-select mode. Subclasses supply the item layout, the view holder and any
 * extra binding. onCreateViewHolder inflates the layout and passes the view to createVH.
 * onBindViewHolder then matches the holder's selected look to its item, makes the holder's
 * clickable views toggle that item, and hands off to onCustomBindViewHolder. Selection state is
 * kept on the Selectable items themselves, so getSelectedData reads it straight from the same
 * list.
 */
package com.selsavex.zxpt.user.ui.adapter.image;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsavex.zxpt.user.ui.adapter.view_holder.image.BaseSelectableVH;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectAdapter extends RecyclerView.Adapter<BaseSelectableVH> {
    /**
     * Subclasses read items from this list by adapter position; the constructor turns a null
     * argument into an empty list.
     */
    protected List<Selectable> mDataSource;
    /**
     * Defaults to false, so a new adapter is single-select until setMultiSelect(true) is called.
     */
    private boolean mIsMultiSelect;

    public BaseSelectAdapter(List<Selectable> datasource) {
        if (datasource == null) {
            mDataSource = new ArrayList<>();
        } else {
            mDataSource = datasource;
        }
    }

    protected abstract BaseSelectableVH createVH(View itemView);

    @Override
    public int getItemCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }

    protected abstract int getItemLayoutResId();

    /**
     * 获取选择的数据
     */
    public List<Selectable> getSelectedData() {
        // Stays null only when mDataSource is null; otherwise the result is an empty list if
        // nothing is selected.
        List<Selectable> selectedList = null;
        if (mDataSource != null) {
            selectedList = new ArrayList<>();
            for (Selectable selectable : mDataSource) {
                if (selectable.isSelected()) {
                    selectedList.add(selectable);
                }
            }
        }
        return selectedList;
    }

    @Override
    public void onBindViewHolder(final BaseSelectableVH holder, int position) {
        if (mDataSource != null) {
            final Selectable selectable = mDataSource.get(position);
            if (selectable != null) {
                //更新选择状态
                holder.setSelectableViewSelect(selectable.isSelected());
                //设置选择点击事件
                View[] clickSelectableViews = holder.getClickSelectableViews();
                for (View clickSelectableView : clickSelectableViews) {
                    clickSelectableView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In single-select mode every item is cleared first, so the flip below
                            // always ends with the tapped item selected, even if it was already
                            // selected; in multi-select mode the tap simply inverts that one item.
                            if (!mIsMultiSelect) {
                                setAllSelected(false);
                            }
                            selectable.setSelect(!selectable.isSelected());
                            // A full refresh is needed because single-select mode may have
                            // unselected other rows besides the tapped one.
                            notifyDataSetChanged();
                        }
                    });
                }
                // Only reached for non-null items, after the selection look and click handlers are
                // set.
                onCustomBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public BaseSelectableVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResId(), parent, false);
        return createVH(view);
    }

    /**
     * 子类实现，提供更灵活的功能实现
     *
     * @param holder
     * @param position
     */
    protected abstract void onCustomBindViewHolder(BaseSelectableVH holder, int position);


    private void setAllSelected(boolean selected) {
        if (mDataSource != null) {
            for (Selectable selectable : mDataSource) {
                selectable.setSelect(selected);
            }
        }
    }

    public void setMultiSelect(boolean isMulti) {
        mIsMultiSelect = isMulti;
    }
}

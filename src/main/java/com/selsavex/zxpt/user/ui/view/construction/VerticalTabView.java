/*
 * Scrollable vertical tab bar that keeps TabLeftItemView entries in a LinearLayout container. add
 * builds an item from a TabItemViewModel and makes this view the item's click listener. A click
 * finds the item's index, selects it, and then notifies the OnTabClickListener with that index.
 * setSelectedIndex can also be called directly to move the selection without notifying the
 * listener. The container's children are the only item state, so clear removes every item and
 * indexes start again from zero.
 */
package com.selsavex.zxpt.user.ui.view.construction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selsavex.view.scrollview.MyScrollView;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;

/**
 * 垂直Tab控件
 */
public class VerticalTabView extends MyScrollView implements View.OnClickListener {

    @BindView(R.id.layout_container)
    LinearLayout mLayoutContainer;

    private OnTabClickListener mOnTabClickListener;

    public VerticalTabView(Context context) {
        super(context);
        init(context);
    }

    public VerticalTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_vertical_tab, this);
        setVerticalScrollBarEnabled(false);
        ViewBinderUtils.bindView(this);
    }

    public void add(TabItemViewModel model) {
        TabLeftItemView view = new TabLeftItemView(getContext());
        view.bindView(model.getSelectedIcon(), model.getUnselectedIcon(), model.getSelectedColor(),
                model.getUnselectedColor(), model.getText(), model.isSelected());
        // Every item shares this listener; onClick tells the items apart by their position in the
        // container.
        view.setOnClickListener(this);
        mLayoutContainer.addView(view);
    }

    public void clear() {
        mLayoutContainer.removeAllViews();
    }

    @Override
    public void onClick(View view) {
        if (mLayoutContainer.getChildCount() > 0) {
            // This is a search by identity, so the index passed on is the child's current
            // position. For example, the third item added reports 2, unless earlier items were
            // removed.
            for (int i = 0; i < mLayoutContainer.getChildCount(); i++) {
                if (view == mLayoutContainer.getChildAt(i)) {
                    setSelectedIndex(i);
                    if (mOnTabClickListener != null) {
                        mOnTabClickListener.onTabClick(i);
                    }
                    break;
                }
            }
        }
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        mOnTabClickListener = onTabClickListener;
    }

    public void setSelectedIndex(int index) {
        // An index at or past the item count is ignored and the old selection stays. A negative
        // index passes this check and deselects every item.
        if (index < mLayoutContainer.getChildCount()) {
            for (int i = 0; i < mLayoutContainer.getChildCount(); i++) {
                // The cast assumes that add is the only thing putting children into the container.
                TabLeftItemView itemView = (TabLeftItemView) mLayoutContainer.getChildAt(i);
                if (i == index) {
                    itemView.setSelectedStatus(true);
                } else {
                    itemView.setSelectedStatus(false);
                }
            }
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}

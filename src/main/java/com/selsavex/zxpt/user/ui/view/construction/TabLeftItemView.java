/*
 * One entry of the vertical tab bar: an icon, a name, a background and two divider lines that
 * change with selection. Construction inflates the layout, fixes the view at 64x68dp and binds its
 * fields. bindView stores the icon and colour resource ids for both states, sets the name and
 * applies the state; setSelectedStatus later reapplies a state from those stored ids. In the
 * selected state the selected background shows and both lines are hidden; in the unselected state
 * a gray background shows and both lines are visible.
 */
package com.selsavex.zxpt.user.ui.view.construction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.utils.DensityUtil;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;

/**
 * 垂直Tab左侧子项View
 */
public class TabLeftItemView extends LinearLayout {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.rl_parent)
    ViewGroup mViewGroup;

    @BindView(R.id.v_unselected_bottom_line)
    View mViewUnselectedBottomLine;

    @BindView(R.id.v_right_line)
    View mViewRightLine;

    /**
     * These hold colour resource ids, not colour values, and are resolved through
     * ResourceUtils.getColor on every state change. The defaults apply only until bindView
     * overwrites them.
     */
    private int mSelectedColor = R.color.yellow_FFAE00;

    private int mUnselectedColor = R.color.gray_999999;

    /**
     * The icon ids are set only by bindView, so bindView has to run before setSelectedStatus for
     * the proper icons to appear.
     */
    private int mSelectedIcon;

    private int mUnselectedIcon;

    public TabLeftItemView(Context context) {
        super(context);
        init(context);
    }

    public TabLeftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_constr_tab_item, this);
        setOrientation(HORIZONTAL);
        // VerticalTabView adds items without passing params, so these 64x68dp params are the ones
        // the container uses.
        LayoutParams params = new LayoutParams(DensityUtil.dpToPx(64.0F), DensityUtil.dpToPx(68.0F));
        this.setLayoutParams(params);
        ViewBinderUtils.bindView(this);
    }

    private void showSelected() {
        mViewGroup.setBackgroundResource(R.drawable.constr_tab_left_selected_bg);
        mIvIcon.setImageResource(mSelectedIcon);
        mTvName.setTextColor(ResourceUtils.getColor(mSelectedColor));
        mViewUnselectedBottomLine.setVisibility(View.GONE);
        mViewRightLine.setVisibility(View.GONE);
    }

    private void showUnselected() {
        mIvIcon.setImageResource(mUnselectedIcon);
        mTvName.setTextColor(ResourceUtils.getColor(mUnselectedColor));
        mViewGroup.setBackgroundResource(R.color.gray_F8F8F8);
        mViewUnselectedBottomLine.setVisibility(View.VISIBLE);
        mViewRightLine.setVisibility(View.VISIBLE);
    }

    public void bindView(int selectedIcon, int unselectedIcon, int selectedColor, int unselectedColor,
                         String name, boolean isSelected) {
        mSelectedIcon = selectedIcon;
        mUnselectedIcon = unselectedIcon;
        mSelectedColor = selectedColor;
        mUnselectedColor = unselectedColor;
        mTvName.setText(name);
        // The state is applied last so that the icon and colour ids stored above are already in
        // place when it is drawn.
        setSelectedStatus(isSelected);
    }

    public void setSelectedStatus(boolean status) {
        if (status) {
            showSelected();
        } else {
            showUnselected();
        }
    }
}

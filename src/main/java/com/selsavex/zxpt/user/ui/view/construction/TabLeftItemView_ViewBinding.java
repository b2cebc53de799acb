/*
 * Fills TabLeftItemView's five annotated fields with views found in source by id, and nulls them
 * on unbind. No click handling is wired here.
 */
package com.selsavex.zxpt.user.ui.view.construction;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class TabLeftItemView_ViewBinding<T extends TabLeftItemView> implements Unbinder {
  protected T target;

  public TabLeftItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mViewGroup = finder.findRequiredViewAsType(source, R.id.rl_parent, "field 'mViewGroup'", ViewGroup.class);
    // The two divider lines are declared as plain View, so no type cast is requested for them.
    target.mViewUnselectedBottomLine = finder.findRequiredView(source, R.id.v_unselected_bottom_line, "field 'mViewUnselectedBottomLine'");
    target.mViewRightLine = finder.findRequiredView(source, R.id.v_right_line, "field 'mViewRightLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvIcon = null;
    target.mTvName = null;
    target.mViewGroup = null;
    target.mViewUnselectedBottomLine = null;
    target.mViewRightLine = null;

    this.target = null;
  }
}

/*
 * Connects a DecorationNeedLabelChildView to its inflated children. The constructor looks up each
 * required id in source and assigns the matching public fields, and unbind clears them again.
 */
package com.selsavex.zxpt.user.ui.view.decoration_need;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class DecorationNeedLabelChildView_ViewBinding<T extends DecorationNeedLabelChildView> implements Unbinder {
  protected T target;

  public DecorationNeedLabelChildView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent, and the typed ones also throw if the view has
    // another class. The string names the field in that error.
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_child_name, "field 'mTvName'", TextView.class);
    target.mViewBottomLine = finder.findRequiredView(source, R.id.v_bottom_line, "field 'mViewBottomLine'");
    target.mIvRedPoint = finder.findRequiredViewAsType(source, R.id.iv_red_point, "field 'mIvRedPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mViewBottomLine = null;
    target.mIvRedPoint = null;

    this.target = null;
  }
}

/*
 * Connects a DecorationQuestionChildView to its name text and divider by looking up each required
 * id in source. unbind clears both fields.
 */
package com.selsavex.zxpt.user.ui.view.decoration_need;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class DecorationQuestionChildView_ViewBinding<T extends DecorationQuestionChildView> implements Unbinder {
  protected T target;

  public DecorationQuestionChildView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_child_name, "field 'mTvName'", TextView.class);
    target.mViewBottomLine = finder.findRequiredView(source, R.id.v_bottom_line, "field 'mViewBottomLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mViewBottomLine = null;

    this.target = null;
  }
}

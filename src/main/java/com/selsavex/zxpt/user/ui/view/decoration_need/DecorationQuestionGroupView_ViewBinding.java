/*
 * Connects a DecorationQuestionGroupView to its title text and its row container by looking up
 * each required id in source. unbind clears both fields.
 */
package com.selsavex.zxpt.user.ui.view.decoration_need;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class DecorationQuestionGroupView_ViewBinding<T extends DecorationQuestionGroupView> implements Unbinder {
  protected T target;

  public DecorationQuestionGroupView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvGroupName = finder.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mLayoutChildParent = finder.findRequiredViewAsType(source, R.id.layout_child_parent, "field 'mLayoutChildParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvGroupName = null;
    target.mLayoutChildParent = null;

    this.target = null;
  }
}

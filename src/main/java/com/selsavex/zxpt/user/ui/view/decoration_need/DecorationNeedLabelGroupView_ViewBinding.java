/*
 * Connects a DecorationNeedLabelGroupView to its inflated children. The constructor fills the
 * title and container fields and wires the edit button to editLabel. unbind clears those fields
 * and detaches the click listener.
 */
package com.selsavex.zxpt.user.ui.view.decoration_need;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class DecorationNeedLabelGroupView_ViewBinding<T extends DecorationNeedLabelGroupView> implements Unbinder {
  protected T target;

  private View editLabelView;

  public DecorationNeedLabelGroupView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvGroupName = finder.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mLayoutChildParent = finder.findRequiredViewAsType(source, R.id.layout_child_parent, "field 'mLayoutChildParent'", LinearLayout.class);
    // The edit button is kept in a field only so that unbind can remove its listener later.
    editLabelView = finder.findRequiredView(source, R.id.tv_edit_label, "method 'editLabel'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls editLabel once.
    editLabelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editLabel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvGroupName = null;
    target.mLayoutChildParent = null;

    // Removing the listener releases the anonymous listener's hold on target.
    editLabelView.setOnClickListener(null);
    editLabelView = null;

    this.target = null;
  }
}

/*
 * Fills a MemberViewHolder's name and image fields by looking up the required views by id in the
 * source, and unbind clears them again. The field names in the quoted strings identify which field
 * failed if a view is missing.
 */
package com.selsavex.zxpt.user.ui.adapter.rong;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class MemberAdapter$MemberViewHolder_ViewBinding<T extends MemberAdapter.MemberViewHolder> implements Unbinder {
  protected T target;

  public MemberAdapter$MemberViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mIvImage = null;

    this.target = null;
  }
}

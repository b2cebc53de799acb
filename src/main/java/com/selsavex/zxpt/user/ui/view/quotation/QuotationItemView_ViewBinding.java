/*
 * Looks up the icon, name and description views in source through the finder, stores them in the
 * QuotationItemView's public fields, and clears them again in unbind.
 */
package com.selsavex.zxpt.user.ui.view.quotation;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class QuotationItemView_ViewBinding<T extends QuotationItemView> implements Unbinder {
  protected T target;

  public QuotationItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups, so a missing id or a view of the wrong type fails here, and the
    // quoted field name identifies which one failed.
    target.mIvIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvDesc = null;

    this.target = null;
  }
}

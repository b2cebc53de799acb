/*
 * Fills the three tag-screen views of a HouseBaseStepFragment from the bound source and clears
 * them on unbind. The per-step bindings extend this class, so these fields are bound before the
 * step buttons.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HouseBaseStepFragment_ViewBinding<T extends HouseBaseStepFragment>
    implements Unbinder {
  protected T target;

  public HouseBaseStepFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the requested type.
    target.mTagFlowLayout = finder.findRequiredViewAsType(source, R.id.layout_tag, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mTvNext = finder.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target was cleared the first time. Subclasses call this
    // before their own cleanup, so they must read target beforehand.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTagFlowLayout = null;
    target.mTvNext = null;
    target.mTvTitle = null;

    this.target = null;
  }
}

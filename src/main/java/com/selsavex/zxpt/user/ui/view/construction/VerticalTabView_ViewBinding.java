/*
 * Butter Knife binding for VerticalTabView: the constructor finds the required layout_container
 * view in source and assigns it to the view's field, and unbind clears that field and the target
 * reference.
 */
package com.selsavex.zxpt.user.ui.view.construction;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class VerticalTabView_ViewBinding<T extends VerticalTabView> implements Unbinder {
  protected T target;

  public VerticalTabView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLayoutContainer = finder.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutContainer = null;

    this.target = null;
  }
}

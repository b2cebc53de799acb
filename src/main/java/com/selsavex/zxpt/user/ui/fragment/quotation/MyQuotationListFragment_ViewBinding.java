/*
 * Butter Knife binding for MyQuotationListFragment: the constructor finds the required
 * layout_container view in source and assigns it to the target's field, and unbind clears that
 * field and the target reference.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class MyQuotationListFragment_ViewBinding<T extends MyQuotationListFragment> implements Unbinder {
  protected T target;

  public MyQuotationListFragment_ViewBinding(T target, Finder finder, Object source) {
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

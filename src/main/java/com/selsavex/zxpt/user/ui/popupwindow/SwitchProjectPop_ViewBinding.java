/*
 * Butter Knife binding for SwitchProjectPop: the constructor finds the required listview in source
 * and assigns it to the popup's field, and unbind clears it and the target reference.
 */
package com.selsavex.zxpt.user.ui.popupwindow;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class SwitchProjectPop_ViewBinding<T extends SwitchProjectPop> implements Unbinder {
  protected T target;

  public SwitchProjectPop_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mListview = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListview = null;

    this.target = null;
  }
}

/*
 * Assigns the required tv_message view to mTvMessage on construction and clears it on unbind.
 * Because target is nulled after the first unbind, a second call throws IllegalStateException.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class LoadingDialogFragment_ViewBinding<T extends LoadingDialogFragment> implements Unbinder {
  protected T target;

  public LoadingDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMessage = null;

    this.target = null;
  }
}

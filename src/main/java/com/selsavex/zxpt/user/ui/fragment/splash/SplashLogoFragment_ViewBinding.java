/*
 * Butter Knife binding for SplashLogoFragment: the constructor finds the required iv_img view in
 * source as an AdjustableImageView and assigns it to the target, and unbind clears it and the
 * target reference.
 */
package com.selsavex.zxpt.user.ui.fragment.splash;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.widget.imageview.AdjustableImageView;

public class SplashLogoFragment_ViewBinding<T extends SplashLogoFragment> implements Unbinder {
  protected T target;

  public SplashLogoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'mImageView'", AdjustableImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;

    this.target = null;
  }
}

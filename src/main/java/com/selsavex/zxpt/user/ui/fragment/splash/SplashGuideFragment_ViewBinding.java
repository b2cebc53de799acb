/*
 * Binds SplashGuideFragment's view pager and routes debounced taps on the skip view to skip, then
 * releases both in unbind.
 */
package com.selsavex.zxpt.user.ui.fragment.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.widget.viewpager.CustomViewPager;

public class SplashGuideFragment_ViewBinding<T extends SplashGuideFragment> implements Unbinder {
  protected T target;

  private View tvSkip;

  public SplashGuideFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not a CustomViewPager.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    view = finder.findRequiredView(source, R.id.tv_skip, "method 'skip'");
    // tv_skip has no field on the fragment; it is kept here only so unbind can remove its
    // listener.
    tvSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skip();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    tvSkip.setOnClickListener(null);
    tvSkip = null;

    this.target = null;
  }
}

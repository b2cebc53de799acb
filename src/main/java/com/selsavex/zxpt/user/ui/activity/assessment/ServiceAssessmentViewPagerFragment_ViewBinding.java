/*
 * Assigns the fragment's mViewPager from the viewpager view on bind and sets it back to null on
 * unbind, which can run once and throws on a second call.
 */
package com.selsavex.zxpt.user.ui.activity.assessment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.widget.viewpager.CustomViewPager;

public class ServiceAssessmentViewPagerFragment_ViewBinding<T extends ServiceAssessmentViewPagerFragment> implements
    Unbinder {
  protected T target;

  public ServiceAssessmentViewPagerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the viewpager view is missing or is not a CustomViewPager.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    this.target = null;
  }
}

/*
 * Binds SplashGuideItemFragment's image, title, description, open button and indicator views from
 * a layout source. Debounced taps on the open button go to clickOpen, and unbind clears every
 * field and detaches that listener.
 */
package com.selsavex.zxpt.user.ui.fragment.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.widget.viewpager.CircleIndicator;

public class SplashGuideItemFragment_ViewBinding<T extends SplashGuideItemFragment> implements Unbinder {
  protected T target;

  private View tvOpen;

  public SplashGuideItemFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws when the id is missing or the view has the wrong
    // type.
    target.mIviPic = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'mIviPic'", ImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // tv_open is both a field and a click target, so it is found once, cast for the field and kept
    // for unbind.
    view = finder.findRequiredView(source, R.id.tv_open, "field 'mTvOpen' and method 'clickOpen'");
    target.mTvOpen = finder.castView(view, R.id.tv_open, "field 'mTvOpen'", TextView.class);
    tvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOpen();
      }
    });
    target.mCircleIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mCircleIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIviPic = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvOpen = null;
    target.mCircleIndicator = null;

    // Detaching the listener keeps taps from calling clickOpen after the views are released.
    tvOpen.setOnClickListener(null);
    tvOpen = null;

    this.target = null;
  }
}

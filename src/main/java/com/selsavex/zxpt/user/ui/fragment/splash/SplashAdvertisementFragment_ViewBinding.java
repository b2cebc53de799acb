/*
 * Wires SplashAdvertisementFragment's views and click handlers from a layout source in the
 * constructor and undoes that in unbind. The skip text and the ad image are also kept in fields,
 * because unbind needs them to detach their listeners after it has cleared the fragment's fields.
 */
package com.selsavex.zxpt.user.ui.fragment.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.widget.imageview.AdjustableImageView;

public class SplashAdvertisementFragment_ViewBinding<T extends SplashAdvertisementFragment> implements Unbinder {
  protected T target;

  private View skipView;

  private View imageClickView;

  public SplashAdvertisementFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source; the text names the field and
    // method that need the view, for the error message.
    view = finder.findRequiredView(source, R.id.tv_activity_skip, "field 'mTvActivity' and method 'btnActivityClick'");
    target.mTvActivity = finder.castView(view, R.id.tv_activity_skip, "field 'mTvActivity'", TextView.class);
    skipView = view;
    // DebouncingOnClickListener routes a tap to the fragment's handler and drops taps that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnActivityClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView' and method 'ivImageClick'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'", AdjustableImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivImageClick();
      }
    });
    // layout_icon is only a field on the fragment, with no click handler, so it is not kept for
    // unbind.
    target.mLayoutIcon = finder.findRequiredView(source, R.id.layout_icon, "field 'mLayoutIcon'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvActivity = null;
    target.mImageView = null;
    target.mLayoutIcon = null;

    // Removing the listeners stops taps from reaching the fragment after its views are released.
    skipView.setOnClickListener(null);
    skipView = null;
    imageClickView.setOnClickListener(null);
    imageClickView = null;

    this.target = null;
  }
}

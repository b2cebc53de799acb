/*
 * Butter Knife binding for ImageGridItemView. It assigns the photo and close image views into the
 * target's fields and routes their clicks to clickPhoto and clickClose. It keeps the two views so
 * that unbind can detach the listeners and drop every reference.
 */
package com.selsavex.zxpt.user.ui.view.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class ImageGridItemView_ViewBinding<T extends ImageGridItemView> implements Unbinder {
  protected T target;

  private View photoView;
  private View closeView;

  public ImageGridItemView_ViewBinding(final T target, final Finder finder, final Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, and the message string names
    // the field and method for that error. A layout returned by getLayoutViewId must therefore
    // contain both ids.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'clickPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    photoView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap does not open the picker or the review twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        target.clickPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'clickClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        target.clickClose();
      }
    });
  }

  /**
   * Clears the fields and both click listeners so the views no longer call into the target. A
   * second call finds target null and throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mIvPhoto = null;
    target.mIvClose = null;

    photoView.setOnClickListener(null);
    photoView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}

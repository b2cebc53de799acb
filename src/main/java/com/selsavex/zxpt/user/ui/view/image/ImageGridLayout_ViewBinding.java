/*
 * Butter Knife binding that assigns the GridLayout found under the grid id into ImageGridLayout;
 * findRequiredViewAsType throws if the view is missing or has another type.
 */
package com.selsavex.zxpt.user.ui.view.image;

import android.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class ImageGridLayout_ViewBinding<T extends ImageGridLayout> implements Unbinder {
  protected T target;

  public ImageGridLayout_ViewBinding(final T target, final Finder finder, final Object source) {
    this.target = target;

    target.mGridLayout = finder.findRequiredViewAsType(source, R.id.grid_layout, "field 'mGridLayout'", GridLayout.class);
  }

  /**
   * Clears the grid field and the target, so a second call throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mGridLayout = null;

    this.target = null;
  }
}

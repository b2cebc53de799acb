/*
 * Fills the fragment's two view fields from the layout and routes tv_save clicks to clickSave;
 * unbind undoes both and may run only once.
 */
package com.selsavex.zxpt.user.ui.fragment.experience;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.view.image.ImageGridSelectLayout;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemTextEditLayout;

public class ExperienceEditCoverFragment_ViewBinding<T extends ExperienceEditCoverFragment> implements Unbinder {
  protected T target;

  private View saveView;

  public ExperienceEditCoverFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail if the layout lacks the id or the view has another type.
    target.mLayoutTitle = finder.findRequiredViewAsType(source, R.id.itel_title, "field 'mLayoutTitle'", ItemTextEditLayout.class);
    target.mSelectCoverLayout = finder.findRequiredViewAsType(source, R.id.igsl_cover, "field 'mSelectCoverLayout'", ImageGridSelectLayout.class);
    saveView = finder.findRequiredView(source, R.id.tv_save, "method 'clickSave'");
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTitle = null;
    target.mSelectCoverLayout = null;

    // Detaching the listener drops its reference to the fragment.
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}

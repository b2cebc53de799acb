/*
 * Connects ConstrShareEditFragment's annotated view fields and its save click to views found in
 * the source. The constructor fills the three fields and wires the save click. unbind reverses
 * both and can run only once per binding.
 */
package com.selsavex.zxpt.user.ui.fragment.construction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.view.feedback.CleanableTextView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridSelectLayout;

public class ConstrShareEditFragment_ViewBinding<T extends ConstrShareEditFragment> implements Unbinder {
  protected T target;

  private View saveView;

  public ConstrShareEditFragment_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View saveandshareView;
    // The required lookups fail at bind time if an id is missing or the view has the wrong type,
    // so the fragment's layout must contain all of these ids.
    target.mSelectCoverLayout = finder.findRequiredViewAsType(source, R.id.igsl_cover, "field 'mSelectCoverLayout'", ImageGridSelectLayout.class);
    target.mEtMyComment = finder.findRequiredViewAsType(source, R.id.et_my_comment, "field 'mEtMyComment'", CleanableTextView.class);
    target.mTvTip = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTip'", TextView.class);
    // The save view is kept in saveView only so unbind can detach its listener. The debouncing
    // listener drops repeats that come too quickly, so a double tap does not run clickSave twice.
    saveandshareView = finder.findRequiredView(source, R.id.tv_save, "method 'clickSave'");
    saveView = saveandshareView;
    saveandshareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSave();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. Removing the click
   * listener stops the save view from holding a reference to the fragment.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSelectCoverLayout = null;
    target.mEtMyComment = null;
    target.mTvTip = null;

    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}

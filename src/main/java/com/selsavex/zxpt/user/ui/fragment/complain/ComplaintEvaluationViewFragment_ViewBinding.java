/*
 * Binds the rating bar, tag layout and comment text of ComplaintEvaluationViewFragment from the
 * source by id, with no click handlers. unbind nulls those fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ComplaintEvaluationViewFragment_ViewBinding<T extends ComplaintEvaluationViewFragment> implements Unbinder {

  protected T target;

  public ComplaintEvaluationViewFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mRatingBar = finder.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", RatingBar.class);
    target.mTagFlowLayout = finder.findRequiredViewAsType(source, R.id.layout_tag, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mTvComment = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRatingBar = null;
    target.mTagFlowLayout = null;
    target.mTvComment = null;

    this.target = null;
  }
}

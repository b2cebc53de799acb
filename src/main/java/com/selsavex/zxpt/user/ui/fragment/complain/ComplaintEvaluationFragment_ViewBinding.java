/*
 * Finds the rating bar, tag layout, comment box and submit button in the given source and assigns
 * them to the fragment's fields, wiring the button to clickBtn. unbind undoes all of it: it nulls
 * the fields, detaches the click listener and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ComplaintEvaluationFragment_ViewBinding<T extends ComplaintEvaluationFragment> implements Unbinder {

  protected T target;

  private View btnSubmitView;

  public ComplaintEvaluationFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type; the string names the
    // field in that error.
    target.mRatingBar = finder.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", RatingBar.class);
    target.mTagFlowLayout = finder.findRequiredViewAsType(source, R.id.layout_tag, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mEtContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    btnSubmitView = finder.findRequiredView(source, R.id.btn_submit, "method 'clickBtn'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap results in one
    // clickBtn call.
    btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBtn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRatingBar = null;
    target.mTagFlowLayout = null;
    target.mEtContent = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}

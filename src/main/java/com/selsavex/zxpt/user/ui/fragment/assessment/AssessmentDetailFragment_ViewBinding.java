/*
 * Binds AssessmentDetailFragment's views by id into its fields, wires the commit button's click to
 * clickCommit, and undoes both in unbind.
 */
package com.selsavex.zxpt.user.ui.fragment.assessment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AssessmentDetailFragment_ViewBinding<T extends AssessmentDetailFragment> implements Unbinder {
  /**
   * Kept until unbind, which sets it to null to mark the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the commit button.
   */
  private View btnCommitView;

  public AssessmentDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so the layout must contain every one of these ids.
    target.mIvToIcon = finder.findRequiredViewAsType(source, R.id.iv_to_icon, "field 'mIvToIcon'", ImageView.class);
    target.mTvToName = finder.findRequiredViewAsType(source, R.id.tv_to_name, "field 'mTvToName'", TextView.class);
    target.mTvToTitle = finder.findRequiredViewAsType(source, R.id.tv_to_title, "field 'mTvToTitle'", TextView.class);
    target.mRatingBarTo = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBarTo'", RatingBar.class);
    target.mTvRatingTo = finder.findRequiredViewAsType(source, R.id.tv_rating_to, "field 'mTvRatingTo'", TextView.class);
    target.mTvAssessmentName = finder.findRequiredViewAsType(source, R.id.tv_assessment_name, "field 'mTvAssessmentName'", TextView.class);
    target.mTagFlowLayout = finder.findRequiredViewAsType(source, R.id.layout_tag, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mEtContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRatingBarAssessment = finder.findRequiredViewAsType(source, R.id.ratingbar_assessment, "field 'mRatingBarAssessment'", RatingBar.class);
    // Looked up as a plain View so the same view can serve as both the button field and the click
    // source.
    View view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'clickCommit'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    btnCommitView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread's next pass,
    // so a quick double tap calls clickCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCommit();
      }
    });
    target.mLayoutAssessment = finder.findRequiredViewAsType(source, R.id.layout_assessment, "field 'mLayoutAssessment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvToIcon = null;
    target.mTvToName = null;
    target.mTvToTitle = null;
    target.mRatingBarTo = null;
    target.mTvRatingTo = null;
    target.mTvAssessmentName = null;
    target.mTagFlowLayout = null;
    target.mEtContent = null;
    target.mTvContent = null;
    target.mRatingBarAssessment = null;
    target.mBtnCommit = null;
    target.mLayoutAssessment = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}

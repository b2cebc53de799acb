/*
 * Connects DesignerInfoFragment's bound fields and click methods to the views of its inflated
 * layout. The constructor looks up each view in source through the Finder, casts it to the field's
 * type, and attaches debouncing click listeners that call the fragment's handlers. Each view that
 * gets a listener is kept so unbind can detach it. unbind then nulls every bound field and the
 * target, and it may run only once per instance.
 */
package com.selsavex.zxpt.user.ui.fragment.designer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.view.scrollview.MyScrollView;
import com.selsavex.zxpt.user.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class DesignerInfoFragment_ViewBinding<T extends DesignerInfoFragment> implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * These click-target views are kept only so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewHideBack;

  private View viewCall;

  private View viewQuestion;

  private View viewDesignerCases;

  public DesignerInfoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup raises an error when the id is missing from the layout. The description
    // string names the field or method in that error.
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyScrollView.class);
    target.mRatingBar = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mTvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mRecyclerViewPager = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerViewPager'", RecyclerViewPager.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesignConcept = finder.findRequiredViewAsType(source, R.id.tv_design_concept, "field 'mTvDesignConcept'", TextView.class);
    target.mTvGoodAtStyle = finder.findRequiredViewAsType(source, R.id.tv_good_at_style, "field 'mTvGoodAtStyle'", TextView.class);
    target.mIvPortrait = finder.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mIvPortrait'", CircleImageView.class);
    target.mIvBlur = finder.findRequiredViewAsType(source, R.id.iv_blur, "field 'mIvBlur'", ImageView.class);
    target.mLayoutEmpty = finder.findRequiredView(source, R.id.layout_case_empty, "field 'mLayoutEmpty'");
    target.mIvCaseArrow = finder.findRequiredViewAsType(source, R.id.iv_case_arrow, "field 'mIvCaseArrow'", ImageView.class);
    target.mIvEvaluateArrow = finder.findRequiredViewAsType(source, R.id.iv_evaluate_arrow, "field 'mIvEvaluateArrow'", ImageView.class);
    target.mLayoutCase = finder.findRequiredView(source, R.id.layout_case, "field 'mLayoutCase'");
    target.mLayoutEvaluate = finder.findRequiredView(source, R.id.layout_evaluate, "field 'mLayoutEvaluate'");
    // iv_back is both a field and a click target, so it is found once as a plain View and then
    // cast for the field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'backOnClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener drops clicks that follow each other too quickly, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backOnClick();
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLayoutHideToolbar = finder.findRequiredView(source, R.id.layout_hide_toolbar, "field 'mLayoutHideToolbar'");
    target.mTvIndex = finder.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    // iv_hide_back has no field and is only wired to backOnClick, the same handler used by
    // iv_back.
    view = finder.findRequiredView(source, R.id.iv_hide_back, "method 'backOnClick'");
    viewHideBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backOnClick();
      }
    });
    // The call, question and case-request views are click-only; none is stored in a fragment
    // field.
    view = finder.findRequiredView(source, R.id.layout_call, "method 'callOnClick'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_question, "method 'questionOnClick'");
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.questionOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_designer_cases, "method 'designerCasesOnClick'");
    viewDesignerCases = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.designerCasesOnClick();
      }
    });
  }

  /**
   * A second call finds the target already null and throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view field so the fragment no longer references the layout.
    target.mScrollView = null;
    target.mRatingBar = null;
    target.mTvScore = null;
    target.mRecyclerViewPager = null;
    target.mTvName = null;
    target.mTvDesignConcept = null;
    target.mTvGoodAtStyle = null;
    target.mIvPortrait = null;
    target.mIvBlur = null;
    target.mLayoutEmpty = null;
    target.mIvCaseArrow = null;
    target.mIvEvaluateArrow = null;
    target.mLayoutCase = null;
    target.mLayoutEvaluate = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mLayoutHideToolbar = null;
    target.mTvIndex = null;

    // Listeners are removed before the views are dropped, so the views stop calling into the
    // fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHideBack.setOnClickListener(null);
    viewHideBack = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewDesignerCases.setOnClickListener(null);
    viewDesignerCases = null;

    // Marks this binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}

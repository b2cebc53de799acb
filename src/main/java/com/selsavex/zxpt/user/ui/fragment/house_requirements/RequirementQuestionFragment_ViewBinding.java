/*
 * Wires RequirementQuestionFragment's tag layout and title view into its fields, routes the save
 * and go-to-question buttons to its handlers, and undoes all of it on unbind. The constructor does
 * every lookup and listener setup at once. The two button views are kept only so unbind can detach
 * their listeners. unbind may run only once: a second call finds target null and throws.
 */
package com.selsavex.zxpt.user.ui.fragment.house_requirements;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RequirementQuestionFragment_ViewBinding<T extends RequirementQuestionFragment> implements Unbinder {
  protected T target;

  private View viewSave;

  private View viewGoToQuestion;

  public RequirementQuestionFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TagFlowLayout; the quoted text names the
    // field in that error.
    target.mTagFlowLayout = finder.findRequiredViewAsType(source, R.id.layout_tag, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onSaveClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go_to_question, "method 'onGoToQuestionClick'");
    viewGoToQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGoToQuestionClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTagFlowLayout = null;
    target.mTvTitle = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
    viewGoToQuestion.setOnClickListener(null);
    viewGoToQuestion = null;

    this.target = null;
  }
}

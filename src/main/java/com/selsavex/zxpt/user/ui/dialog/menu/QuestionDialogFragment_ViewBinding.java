/*
 * Butter Knife binding that connects QuestionDialogFragment to its layout. The constructor finds
 * the question container and two clickable views, failing if a required id is absent, and routes
 * their clicks through debouncing listeners to closeClick and otherQuestionOnClick. unbind
 * reverses all of this and may be called once.
 */
package com.selsavex.zxpt.user.ui.dialog.menu;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class QuestionDialogFragment_ViewBinding<T extends QuestionDialogFragment> implements Unbinder {
  protected T target;

  private View viewClose;

  private View viewOtherQuestion;

  public QuestionDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mLayoutQuestion = finder.findRequiredViewAsType(source, R.id.layout_question, "field 'mLayoutQuestion'", LinearLayout.class);
    viewClose = finder.findRequiredView(source, R.id.iv_close, "method 'closeClick'");
    viewClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.closeClick();
      }
    });
    viewOtherQuestion = finder.findRequiredView(source, R.id.tv_other_question, "method 'otherQuestionOnClick'");
    viewOtherQuestion.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.otherQuestionOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, which enforces the single-call rule.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutQuestion = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the fragment.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewOtherQuestion.setOnClickListener(null);
    viewOtherQuestion = null;

    this.target = null;
  }
}

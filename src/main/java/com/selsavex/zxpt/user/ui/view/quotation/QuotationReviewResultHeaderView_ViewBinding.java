/*
 * Connects a QuotationReviewResultHeaderView to its layout. It assigns the title and
 * question-number text views and wires the view-quotation icon to cliclViewQuotation, then undoes
 * both in unbind.
 */
package com.selsavex.zxpt.user.ui.view.quotation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class QuotationReviewResultHeaderView_ViewBinding<T extends QuotationReviewResultHeaderView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the icon.
   */
  private View ivViewQuotation;

  public QuotationReviewResultHeaderView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvQuestionNumber = finder.findRequiredViewAsType(source, R.id.tv_question_number, "field 'mTvQuestionNumber'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_view_quotation, "method 'cliclViewQuotation'");
    ivViewQuotation = view;
    // DebouncingOnClickListener drops a tap that arrives right after the previous one, so rapid
    // taps call cliclViewQuotation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cliclViewQuotation();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvQuestionNumber = null;

    // Removing the listener stops the icon from calling back into a target whose fields were just
    // cleared.
    ivViewQuotation.setOnClickListener(null);
    ivViewQuotation = null;

    this.target = null;
  }
}

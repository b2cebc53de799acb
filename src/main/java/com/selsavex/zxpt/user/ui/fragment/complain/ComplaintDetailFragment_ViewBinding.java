/*
 * Binds ComplaintDetailFragment's annotated view fields and click handlers. The constructor finds
 * every view through the Finder and casts it to the field's type. It also attaches a debounced
 * click listener to each of the three buttons, calling disponse, record or navToEvaluation. The
 * button views are kept so unbind can detach their listeners. unbind clears the fields, listeners
 * and target, and a second call throws.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.view.image.ImageGridLayout;
import com.selsavex.zxpt.user.ui.widget.list.FixListView;

public class ComplaintDetailFragment_ViewBinding<T extends com.selsavex.zxpt.user.ui.fragment.complain.ComplaintDetailFragment> implements Unbinder {
  /**
   * Cleared by unbind; null marks this binding as already released.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View viewComplaint;

  private View viewRecord;

  private View viewEvaluation;

  public ComplaintDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mImageGridLayout = finder.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mImageGridLayout'", ImageGridLayout.class);
    target.mTvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", FixListView.class);
    // The description names both the field and the method, since this view feeds both.
    view = finder.findRequiredView(source, R.id.btn_complaint, "field 'mBtnComplaint' and method 'disponse'");
    target.mBtnComplaint = finder.castView(view, R.id.btn_complaint, "field 'mBtnComplaint'", TextView.class);
    viewComplaint = view;
    // ButterKnife's debounced listener drops further clicks until a posted reset runs, so a quick
    // double tap does not run disponse twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.disponse();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_record, "field 'mBtnRecord' and method 'record'");
    target.mBtnRecord = finder.castView(view, R.id.btn_record, "field 'mBtnRecord'", TextView.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.record();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_evaluation, "field 'mBtnEvaluation' and method 'navToEvaluation'");
    target.mBtnEvaluation = finder.castView(view, R.id.btn_evaluation, "field 'mBtnEvaluation'", TextView.class);
    viewEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navToEvaluation();
      }
    });
    // Declared as plain View, so no cast is needed.
    target.mLayoutDispose = finder.findRequiredView(source, R.id.layout_dispose, "field 'mLayoutDispose'");
    target.mLine = finder.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvStatus = null;
    target.mTvContent = null;
    target.mImageGridLayout = null;
    target.mTvDate = null;
    target.mListView = null;
    target.mBtnComplaint = null;
    target.mBtnRecord = null;
    target.mBtnEvaluation = null;
    target.mLayoutDispose = null;
    target.mLine = null;

    // The anonymous listeners hold the target, so removing them stops the views from keeping the
    // fragment reachable.
    viewComplaint.setOnClickListener(null);
    viewComplaint = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewEvaluation.setOnClickListener(null);
    viewEvaluation = null;

    this.target = null;
  }
}

/*
 * Finds the input box, image grid, title text and submit button in the source and assigns them to
 * CreateComplainFragment, wiring the button to clickSubmit. unbind nulls those fields, detaches
 * the button listener and clears the target, so calling it twice throws IllegalStateException.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.view.feedback.CleanableTextView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridLayout;

public class CreateComplainFragment_ViewBinding<T extends CreateComplainFragment> implements Unbinder {

  protected T target;

  private View btnSubmitView;

  public CreateComplainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each typed lookup fails with an error naming the field if the id is missing or the view type
    // differs.
    target.mCleanableTextView = finder.findRequiredViewAsType(source, R.id.tv_feedback_input, "field 'mCleanableTextView'", CleanableTextView.class);
    target.mImageGridLayout = finder.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mImageGridLayout'", ImageGridLayout.class);
    target.mTvNodeName = finder.findRequiredViewAsType(source, R.id.tv_node_name, "field 'mTvNodeName'", TextView.class);
    // The button is found untyped because it is only used to attach a click listener.
    btnSubmitView = finder.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap leads to one
    // clickSubmit.
    btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCleanableTextView = null;
    target.mImageGridLayout = null;
    target.mTvNodeName = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}

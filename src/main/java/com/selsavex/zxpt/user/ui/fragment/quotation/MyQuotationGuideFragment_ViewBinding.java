/*
 * Finds the upload button, forwards debounced taps on it to the fragment's clickUpload, and keeps
 * the view so unbind can remove the listener and release the fragment.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class MyQuotationGuideFragment_ViewBinding<T extends MyQuotationGuideFragment> implements Unbinder {
  protected T target;

  private View viewUpload;

  public MyQuotationGuideFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_upload, "method 'clickUpload'");
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUpload();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice fails here, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    viewUpload.setOnClickListener(null);
    viewUpload = null;

    this.target = null;
  }
}

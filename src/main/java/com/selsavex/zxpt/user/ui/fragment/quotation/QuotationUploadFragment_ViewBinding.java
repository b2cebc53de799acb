/*
 * Finds the remark field, confirm button and image grid in the given source, assigns them to the
 * fragment's fields, and sends confirm-button clicks to clickConfirmUpload. unbind clears all of
 * these again.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.view.image.ImageGridLayout;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemTextEditLayout;

public class QuotationUploadFragment_ViewBinding<T extends QuotationUploadFragment> implements Unbinder {
  protected T target;

  private View viewConfirmUpload;

  public QuotationUploadFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLayoutEdit = finder.findRequiredViewAsType(source, R.id.layout_remark, "field 'mLayoutEdit'", ItemTextEditLayout.class);
    view = finder.findRequiredView(source, R.id.tv_confirm_upload, "field 'mBtnConfirmUpload' and method 'clickConfirmUpload'");
    target.mBtnConfirmUpload = view;
    viewConfirmUpload = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap does not
    // submit the remark twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickConfirmUpload();
      }
    });
    target.mImageGridLayout = finder.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mImageGridLayout'", ImageGridLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutEdit = null;
    target.mBtnConfirmUpload = null;
    target.mImageGridLayout = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    viewConfirmUpload.setOnClickListener(null);
    viewConfirmUpload = null;

    this.target = null;
  }
}

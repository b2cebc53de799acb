/*
 * Looks up the add and see-more views in the inflated layout and attaches listeners that forward
 * taps to the fragment's handlers. It keeps both views so unbind can detach the listeners and drop
 * every reference to the fragment.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class MyQuotationFragment_ViewBinding<T extends MyQuotationFragment> implements Unbinder {
  protected T target;

  private View viewAddQuotation;

  private View viewSeeMore;

  public MyQuotationFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description names the handler in that
    // error.
    view = finder.findRequiredView(source, R.id.iv_add_quotation, "method 'clickUpload'");
    viewAddQuotation = view;
    // The debouncing listener filters rapid repeat taps, so a double tap opens the upload screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUpload();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_see_more, "method 'clickClickToKnow'");
    viewSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClickToKnow();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    viewAddQuotation.setOnClickListener(null);
    viewAddQuotation = null;
    viewSeeMore.setOnClickListener(null);
    viewSeeMore = null;

    this.target = null;
  }
}

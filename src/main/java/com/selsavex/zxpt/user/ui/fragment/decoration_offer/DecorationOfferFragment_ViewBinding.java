/*
 * Binds DecorationOfferFragment's city text and area field. It routes taps on the city text and
 * the commit button to onTvContentClick and onBtnCommit through debounced listeners. The clicked
 * views are also kept here so unbind can clear their listeners along with the fragment's fields.
 */
package com.selsavex.zxpt.user.ui.fragment.decoration_offer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class DecorationOfferFragment_ViewBinding<T extends DecorationOfferFragment> implements Unbinder {
  protected T target;

  private View viewContent;

  private View viewCommit;

  public DecorationOfferFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The city text is both a field and a click target, so it is looked up once and then
    // type-checked by castView. The message names both uses.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onTvContentClick'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
    viewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvContentClick();
      }
    });
    target.mEtArea = finder.findRequiredViewAsType(source, R.id.et_area, "field 'mEtArea'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onBtnCommit'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnCommit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvContent = null;
    target.mEtArea = null;

    viewContent.setOnClickListener(null);
    viewContent = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}

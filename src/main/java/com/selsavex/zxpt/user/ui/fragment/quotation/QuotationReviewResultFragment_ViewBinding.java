/*
 * Assigns three views straight into the fragment's fields, found by id and cast to their expected
 * types, and nulls those fields again on unbind. No listeners are attached.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.view.quotation.QuotationReviewResultHeaderView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class QuotationReviewResultFragment_ViewBinding<T extends QuotationReviewResultFragment> implements Unbinder {
  protected T target;

  public QuotationReviewResultFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if a view is missing or is not of the requested class, naming the field in the
    // message.
    target.mListView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", UltimateRecyclerView.class);
    target.mHeaderView = finder.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", QuotationReviewResultHeaderView.class);
    target.mTvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is used, so the fields are cleared on the fragment that was bound.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind the fragment's view fields are null, so its callbacks must not touch them.
    target.mListView = null;
    target.mHeaderView = null;
    target.mTvEmpty = null;

    this.target = null;
  }
}

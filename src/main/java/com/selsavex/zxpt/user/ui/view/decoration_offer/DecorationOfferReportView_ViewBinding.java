/*
 * Assigns each @BindView field of a DecorationOfferReportView from source when constructed, and
 * sets them back to null in unbind.
 */
package com.selsavex.zxpt.user.ui.view.decoration_offer;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class DecorationOfferReportView_ViewBinding<T extends DecorationOfferReportView> implements Unbinder {
  protected T target;

  public DecorationOfferReportView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if an id is missing from the
    // layout or has the wrong type, so a layout change shows up at bind time.
    target.mTvProject = finder.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    target.mTvUnitPrice = finder.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'mTvUnitPrice'", TextView.class);
    target.mTvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mIvArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProject = null;
    target.mTvUnitPrice = null;
    target.mTvArea = null;
    target.mTvPrice = null;
    target.mIvArrow = null;

    this.target = null;
  }
}

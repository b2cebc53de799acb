/*
 * Assigns each @BindView field of MyComplaintAdapter.ComplaintViewHolder from the row view and
 * clears them again on unbind. The constructor resolves thirteen ids through the ButterKnife
 * Finder, with source as the object searched. unbind nulls the same thirteen fields and then the
 * stored target.
 */
package com.selsavex.zxpt.user.ui.adapter.complaint;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.view.image.ImageGridLayout;

public class MyComplaintAdapter$ComplaintViewHolder_ViewBinding<T extends MyComplaintAdapter.ComplaintViewHolder> implements Unbinder {
  /**
   * The holder whose fields are bound. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  protected T target;

  public MyComplaintAdapter$ComplaintViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view is not of the given class. The row layout must therefore contain every id
    // listed here.
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mImageGridLayout = finder.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mImageGridLayout'", ImageGridLayout.class);
    target.mTvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvRecordName = finder.findRequiredViewAsType(source, R.id.tv_record_name, "field 'mTvRecordName'", TextView.class);
    target.mTvRecordDate = finder.findRequiredViewAsType(source, R.id.tv_record_date, "field 'mTvRecordDate'", TextView.class);
    target.mTvRecordContent = finder.findRequiredViewAsType(source, R.id.tv_record_content, "field 'mTvRecordContent'", TextView.class);
    target.mRecordImageGridLayout = finder.findRequiredViewAsType(source, R.id.layout_record_image_grid, "field 'mRecordImageGridLayout'", ImageGridLayout.class);
    target.mIvIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mBtnStatus = finder.findRequiredViewAsType(source, R.id.btn_status, "field 'mBtnStatus'", TextView.class);
    // The two layout containers are looked up as plain View, so no type check is made for them.
    target.mLayoutRecord = finder.findRequiredView(source, R.id.layout_record, "field 'mLayoutRecord'");
    target.mLayoutComplaint = finder.findRequiredView(source, R.id.layout_my_complaint, "field 'mLayoutComplaint'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvStatus = null;
    target.mTvContent = null;
    target.mImageGridLayout = null;
    target.mTvDate = null;
    target.mTvRecordName = null;
    target.mTvRecordDate = null;
    target.mTvRecordContent = null;
    target.mRecordImageGridLayout = null;
    target.mIvIcon = null;
    target.mBtnStatus = null;
    target.mLayoutRecord = null;
    target.mLayoutComplaint = null;

    this.target = null;
  }
}

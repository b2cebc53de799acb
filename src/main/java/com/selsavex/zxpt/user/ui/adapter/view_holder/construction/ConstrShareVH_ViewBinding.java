/*
 * Fills and clears ConstrShareVH's @BindView fields: the constructor looks up each view by id in
 * source through the Finder and stores it in the holder's package-visible field, and unbind sets
 * them all back to null, once only.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.construction;

import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.view.image.ImageGridLayout;

public class ConstrShareVH_ViewBinding<T extends ConstrShareVH> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: the Finder throws if the id is absent from source or the view has
   * the wrong type, and the quoted field name goes into that error.
   */
  public ConstrShareVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_process_name, "field 'mTvName'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_process_content, "field 'mTvContent'", TextView.class);
    target.mTvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvMyComment = finder.findRequiredViewAsType(source, R.id.tv_my_comment, "field 'mTvMyComment'", TextView.class);
    target.mLayoutImageGrid = finder.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mLayoutImageGrid'", ImageGridLayout.class);
    // This field is a plain View, so it is found without a type check.
    target.mLayoutMyComment = finder.findRequiredView(source, R.id.layout_my_comment, "field 'mLayoutMyComment'");
    target.mTvNodeName = finder.findRequiredViewAsType(source, R.id.tv_node_name, "field 'mTvNodeName'", TextView.class);
    target.mBtnPublic = finder.findRequiredViewAsType(source, R.id.btn_public, "field 'mBtnPublic'", ToggleButton.class);
    target.mTvEdit = finder.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvComment = null;
    target.mTvMyComment = null;
    target.mLayoutImageGrid = null;
    target.mLayoutMyComment = null;
    target.mTvNodeName = null;
    target.mBtnPublic = null;
    target.mTvEdit = null;

    this.target = null;
  }
}

/*
 * Built once per bind, it looks up every required view of a HomepageDesignerView, assigns the
 * annotated fields and attaches debouncing click listeners that call the target's @OnClick
 * methods. Views that have a handler are also kept in private fields so unbind can detach their
 * listeners. unbind then sets every target field to null and may run only once.
 */
package com.selsavex.zxpt.user.ui.view.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomepageDesignerView_ViewBinding<T extends HomepageDesignerView> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listeners. Two of them, layout_first_designer and
   * tv_my_designer_title, have no target field and are reachable only here.
   */
  private View layoutNoLoginView;
  private View layoutNoDesignerView;
  private View layoutSecondDesignerView;
  private View layoutFirstDesignerView;
  private View tvMyDesignerTitleView;

  /**
   * target is final so the anonymous listeners can capture it and call its package-visible
   * handlers.
   */
  public HomepageDesignerView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted description names both the field and the method, and it appears in the error
    // findRequiredView throws if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.layout_no_login, "field 'mLayoutNoLogin' and method 'clickLogin'");
    target.mLayoutNoLogin = view;
    layoutNoLoginView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one from any such
    // listener is still being handled in the same frame, so a double tap calls clickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogin();
      }
    });
    target.mLayoutHaveDesigner = finder.findRequiredView(source, R.id.layout_have_designer, "field 'mLayoutHaveDesigner'");
    view = finder.findRequiredView(source, R.id.layout_no_designer, "field 'mLayoutNoDesigner' and method 'clickNoDesigner'");
    target.mLayoutNoDesigner = view;
    layoutNoDesignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNoDesigner();
      }
    });
    target.mTvNoSecondDesigner = finder.findRequiredViewAsType(source, R.id.tv_no_second_designer, "field 'mTvNoSecondDesigner'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_second_designer, "field 'mLayoutSecondDesigner' and method 'clickSecondDesigner'");
    target.mLayoutSecondDesigner = view;
    layoutSecondDesignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSecondDesigner();
      }
    });
    target.mTvFirstDesignerName = finder.findRequiredViewAsType(source, R.id.tv_first_designer_name, "field 'mTvFirstDesignerName'", TextView.class);
    target.mTvFirstDesignerTitle = finder.findRequiredViewAsType(source, R.id.tv_first_designer_title, "field 'mTvFirstDesignerTitle'", TextView.class);
    target.mIvFirstDesigner = finder.findRequiredViewAsType(source, R.id.iv_first_designer, "field 'mIvFirstDesigner'", CircleImageView.class);
    target.mTvSecondDesignerName = finder.findRequiredViewAsType(source, R.id.tv_second_designer_name, "field 'mTvSecondDesignerName'", TextView.class);
    target.mTvSecondDesignerTitle = finder.findRequiredViewAsType(source, R.id.tv_second_designer_title, "field 'mTvSecondDesignerTitle'", TextView.class);
    target.mIvSecondDesigner = finder.findRequiredViewAsType(source, R.id.iv_second_designer, "field 'mIvSecondDesigner'", CircleImageView.class);
    // Only a click method is bound here, so the view is not stored on the target.
    view = finder.findRequiredView(source, R.id.layout_first_designer, "method 'clickFirstDesigner'");
    layoutFirstDesignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFirstDesigner();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_designer_title, "method 'clickShowDialog'");
    tvMyDesignerTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShowDialog();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutNoLogin = null;
    target.mLayoutHaveDesigner = null;
    target.mLayoutNoDesigner = null;
    target.mTvNoSecondDesigner = null;
    target.mLayoutSecondDesigner = null;
    target.mTvFirstDesignerName = null;
    target.mTvFirstDesignerTitle = null;
    target.mIvFirstDesigner = null;
    target.mTvSecondDesignerName = null;
    target.mTvSecondDesignerTitle = null;
    target.mIvSecondDesigner = null;

    // Listeners are removed before the references are dropped, so after unbind the views no longer
    // call into the target.
    layoutNoLoginView.setOnClickListener(null);
    layoutNoLoginView = null;
    layoutNoDesignerView.setOnClickListener(null);
    layoutNoDesignerView = null;
    layoutSecondDesignerView.setOnClickListener(null);
    layoutSecondDesignerView = null;
    layoutFirstDesignerView.setOnClickListener(null);
    layoutFirstDesignerView = null;
    tvMyDesignerTitleView.setOnClickListener(null);
    tvMyDesignerTitleView = null;

    this.target = null;
  }
}

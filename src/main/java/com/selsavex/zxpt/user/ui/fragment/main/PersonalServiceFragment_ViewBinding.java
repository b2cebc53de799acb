/*
 * Connects the annotated fields of PersonalServiceFragment to views found in the source and routes
 * taps on the assessment row to clickServiceAssessment. The constructor does every lookup at once;
 * unbind later clears those fields and the listener, so the fragment no longer holds the views.
 */
package com.selsavex.zxpt.user.ui.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemArrowLayout;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemChatLayout;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemGroupLayout;

public class PersonalServiceFragment_ViewBinding<T extends PersonalServiceFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View serviceAssessmentView;

  public PersonalServiceFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so every listed view
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.layout_service_assessment, "field 'mLayoutServiceAssessment' and method 'clickServiceAssessment'");
    target.mLayoutServiceAssessment = finder.castView(view, R.id.layout_service_assessment, "field 'mLayoutServiceAssessment'", ItemArrowLayout.class);
    serviceAssessmentView = view;
    // DebouncingOnClickListener ignores further taps that arrive before it resets, so a rapid
    // double tap calls clickServiceAssessment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickServiceAssessment();
      }
    });
    target.mLayoutDesignerGroup = finder.findRequiredViewAsType(source, R.id.layout_designer_layout_group, "field 'mLayoutDesignerGroup'", ItemGroupLayout.class);
    target.mLayoutH5Bottom = finder.findRequiredViewAsType(source, R.id.layout_h5_group, "field 'mLayoutH5Bottom'", ItemGroupLayout.class);
    target.mLayoutRong = finder.findRequiredViewAsType(source, R.id.layout_manager, "field 'mLayoutRong'", ItemChatLayout.class);
    target.mLine = finder.findRequiredViewAsType(source, R.id.ll_line, "field 'mLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutServiceAssessment = null;
    target.mLayoutDesignerGroup = null;
    target.mLayoutH5Bottom = null;
    target.mLayoutRong = null;
    target.mLine = null;

    serviceAssessmentView.setOnClickListener(null);
    serviceAssessmentView = null;

    this.target = null;
  }
}

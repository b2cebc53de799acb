/*
 * Finds the "me" page views, fills the fragment's fields with the two headers and five entry
 * layouts, and attaches debouncing click listeners that call the fragment's eight click methods.
 * The constructor binds everything in one pass, failing on the first id missing from the source or
 * view of the wrong type. unbind() nulls those fields, removes the eight listeners and drops the
 * fragment, and may run only once.
 */
package com.selsavex.zxpt.user.ui.fragment.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.view.me.LeftImageTextLayout;
import com.selsavex.zxpt.user.ui.view.me.MeLoginHeaderView;
import com.selsavex.zxpt.user.ui.view.me.MeNoLoginHeaderView;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * target is non-null from construction until unbind(), which uses that to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Views that got a listener, kept only so unbind() can remove it; three of them have no fragment
   * field.
   */
  private View viewSafeguard;

  private View viewDecorationQuote;

  private View viewFeedback;

  private View viewMyComplaint;

  private View viewSettings;

  private View viewConstrShare;

  private View viewQuotation;

  private View viewFocus;

  public MeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The two headers are bound as fields without listeners; MeFragment toggles their visibility.
    target.mMeNoLoginHeaderView = finder.findRequiredViewAsType(source, R.id.header_view_no_login, "field 'mMeNoLoginHeaderView'", MeNoLoginHeaderView.class);
    target.mMeLoginHeaderView = finder.findRequiredViewAsType(source, R.id.header_view_login, "field 'mMeLoginHeaderView'", MeLoginHeaderView.class);
    view = finder.findRequiredView(source, R.id.layout_safeguard, "field 'mLayoutSafeguard' and method 'clickSafeguardLayout'");
    target.mLayoutSafeguard = finder.castView(view, R.id.layout_safeguard, "field 'mLayoutSafeguard'", LeftImageTextLayout.class);
    viewSafeguard = view;
    // The debouncing listener calls clickSafeguardLayout, then ignores further debounced clicks
    // until the main thread runs the re-enable step it posts, so a quick double tap calls it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSafeguardLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_decoration_quote, "field 'mLayoutDecorationQuote' and method 'clickDecorationQuoteLayout'");
    target.mLayoutDecorationQuote = finder.castView(view, R.id.layout_decoration_quote, "field 'mLayoutDecorationQuote'", LeftImageTextLayout.class);
    viewDecorationQuote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDecorationQuoteLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_feedback, "field 'mLayoutFeedback' and method 'clickFeedBackLayout'");
    target.mLayoutFeedback = finder.castView(view, R.id.layout_feedback, "field 'mLayoutFeedback'", LeftImageTextLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFeedBackLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_my_complaint, "field 'mMyComplaint' and method 'clickMyComplaint'");
    target.mMyComplaint = finder.castView(view, R.id.layout_my_complaint, "field 'mMyComplaint'", LeftImageTextLayout.class);
    viewMyComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMyComplaint();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_settings, "field 'mLayoutSettings' and method 'clickSettingsLayout'");
    target.mLayoutSettings = finder.castView(view, R.id.layout_settings, "field 'mLayoutSettings'", LeftImageTextLayout.class);
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSettingsLayout();
      }
    });
    // Share, quotation and focus layouts are bound for clicks only; MeFragment keeps no field for
    // them.
    view = finder.findRequiredView(source, R.id.layout_constr_share, "method 'clickConstShare'");
    viewConstrShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConstShare();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_quotation, "method 'clickQuotation'");
    viewQuotation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickQuotation();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_focus, "method 'clickFocus'");
    viewFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFocus();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of calling setOnClickListener on the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the seven fields lets the views be collected while the fragment object stays alive.
    target.mMeNoLoginHeaderView = null;
    target.mMeLoginHeaderView = null;
    target.mLayoutSafeguard = null;
    target.mLayoutDecorationQuote = null;
    target.mLayoutFeedback = null;
    target.mMyComplaint = null;
    target.mLayoutSettings = null;

    // Each anonymous listener holds the fragment, so without this removal a surviving view would
    // keep calling into it.
    viewSafeguard.setOnClickListener(null);
    viewSafeguard = null;
    viewDecorationQuote.setOnClickListener(null);
    viewDecorationQuote = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewMyComplaint.setOnClickListener(null);
    viewMyComplaint = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewConstrShare.setOnClickListener(null);
    viewConstrShare = null;
    viewQuotation.setOnClickListener(null);
    viewQuotation = null;
    viewFocus.setOnClickListener(null);
    viewFocus = null;

    // Cleared last so the check above marks this binding as spent.
    this.target = null;
  }
}

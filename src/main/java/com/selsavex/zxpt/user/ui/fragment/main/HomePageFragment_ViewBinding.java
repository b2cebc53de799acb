/*
 * Looks up the home-page views, stores each in the fragment's fields, and wires nine click targets
 * to fragment methods through debouncing listeners. The constructor does all the binding in one
 * pass. unbind() reverses it by nulling the fragment's view fields, removing each listener and
 * dropping its own reference to the fragment. The private view fields exist only so unbind() can
 * reach the clicked views again, including four that have no matching field on the fragment.
 * unbind() may run only once per instance.
 */
package com.selsavex.zxpt.user.ui.fragment.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.view.scrollview.MyScrollView;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.view.homepage.HomepageDesignerView;

/**
 * target stays non-null from construction until unbind() sets it to null, which is how a second
 * unbind() call is detected.
 */
public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these nine fields holds a view that received a click listener, kept only so unbind()
   * can clear that listener; none is read anywhere else.
   */
  private View viewDecorationNeed;

  private View viewSearchTitle;

  private View viewSearchHideTitle;

  private View viewHouseTypeBg;

  private View viewInfoSpace;

  private View viewGetDecorationOffer;

  private View viewLoan;

  private View viewIntoMyQuotation;

  private View viewQjb;

  /**
   * Lookups run in order and the first missing or wrongly typed view throws, so a layout lacking
   * an id can leave the fragment with only some fields set.
   */
  public HomePageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the source; the
    // quoted text names the field and method so that error says what was needed.
    view = finder.findRequiredView(source, R.id.layout_decoration_need, "field 'mViewGroupDecorationNeed' and method 'navToDecorationNeed'");
    target.mViewGroupDecorationNeed = finder.castView(view, R.id.layout_decoration_need, "field 'mViewGroupDecorationNeed'", ViewGroup.class);
    viewDecorationNeed = view;
    // The debouncing listener calls navToDecorationNeed, then ignores further debounced clicks
    // until the main thread runs the re-enable step it posts; the anonymous listener holds target,
    // which is why unbind() must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navToDecorationNeed();
      }
    });
    // findRequiredViewAsType combines the lookup with a type check and throws if the view is not a
    // MyScrollView.
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.layout_homepage_sv, "field 'mScrollView'", MyScrollView.class);
    target.mLayoutToolbar = finder.findRequiredView(source, R.id.layout_toolbar, "field 'mLayoutToolbar'");
    target.mLayoutHideToolbar = finder.findRequiredView(source, R.id.layout_hide_toolbar, "field 'mLayoutHideToolbar'");
    target.mTvToolbarTitle = finder.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_search_title, "field 'mTvToolbarLocation' and method 'clickLocationView'");
    target.mTvToolbarLocation = finder.castView(view, R.id.tv_search_title, "field 'mTvToolbarLocation'", TextView.class);
    viewSearchTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLocationView();
      }
    });
    // This hidden-toolbar title and the visible one above both call clickLocationView, so either
    // toolbar state reaches the same handler.
    view = finder.findRequiredView(source, R.id.tv_search_hide_title, "field 'mTvToolbarHideLocation' and method 'clickLocationView'");
    target.mTvToolbarHideLocation = finder.castView(view, R.id.tv_search_hide_title, "field 'mTvToolbarHideLocation'", TextView.class);
    viewSearchHideTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLocationView();
      }
    });
    target.mIvHouseType = finder.findRequiredViewAsType(source, R.id.iv_house_type, "field 'mIvHouseType'", ImageView.class);
    target.mTvHouseType = finder.findRequiredViewAsType(source, R.id.tv_house_type, "field 'mTvHouseType'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_house_type_bg, "field 'mLayoutHouseTypeBg' and method 'clickHouseType'");
    // The raw View is stored without castView, so mLayoutHouseTypeBg is bound as a plain View
    // while it is also the clickHouseType target.
    target.mLayoutHouseTypeBg = view;
    viewHouseTypeBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHouseType();
      }
    });
    target.mLayoutHouseType = finder.findRequiredView(source, R.id.layout_house_type, "field 'mLayoutHouseType'");
    target.mTvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mDesignerView = finder.findRequiredViewAsType(source, R.id.view_designer, "field 'mDesignerView'", HomepageDesignerView.class);
    view = finder.findRequiredView(source, R.id.ll_info_space, "field 'mViewInfoSpace' and method 'clickToInfoSpaceMap'");
    target.mViewInfoSpace = finder.castView(view, R.id.ll_info_space, "field 'mViewInfoSpace'", ViewGroup.class);
    viewInfoSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToInfoSpaceMap();
      }
    });
    target.mTvInfoSpaceName = finder.findRequiredViewAsType(source, R.id.tv_info_space_name, "field 'mTvInfoSpaceName'", TextView.class);
    target.mTvInfoSpaceAddress = finder.findRequiredViewAsType(source, R.id.tv_info_space_address, "field 'mTvInfoSpaceAddress'", TextView.class);
    target.mTvInfoSpaceServiceTime = finder.findRequiredViewAsType(source, R.id.tv_info_space_service_time, "field 'mTvInfoSpaceServiceTime'", TextView.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.pb_requirement_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mLayoutHead = finder.findRequiredView(source, R.id.layout_head, "field 'mLayoutHead'");
    target.mTvTotalCount = finder.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mTvMyCount = finder.findRequiredViewAsType(source, R.id.tv_my_count, "field 'mTvMyCount'", TextView.class);
    target.mIvRed = finder.findRequiredViewAsType(source, R.id.iv_red, "field 'mIvRed'", ImageView.class);
    target.mQuotationRed = finder.findRequiredViewAsType(source, R.id.iv_quotation_red, "field 'mQuotationRed'", ImageView.class);
    // From here on views are bound for clicks only: the fragment gets no field for iv_loan or the
    // three layouts below, so these private fields are the only handles unbind() has.
    view = finder.findRequiredView(source, R.id.iv_loan, "method 'clickLoad'");
    viewLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLoad();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_get_decoration_offer, "method 'clickGetDecorationOffer'");
    viewGetDecorationOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGetDecorationOffer();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_into_my_quotation, "method 'clickIntoMyQuotation'");
    viewIntoMyQuotation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIntoMyQuotation();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_qjb, "method 'clickQJB'");
    viewQjb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickQJB();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target null and throws rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's 25 view fields lets the views be collected even while the fragment
    // object lives on.
    target.mViewGroupDecorationNeed = null;
    target.mScrollView = null;
    target.mLayoutToolbar = null;
    target.mLayoutHideToolbar = null;
    target.mTvToolbarTitle = null;
    target.mTvToolbarLocation = null;
    target.mTvToolbarHideLocation = null;
    target.mIvHouseType = null;
    target.mTvHouseType = null;
    target.mLayoutHouseTypeBg = null;
    target.mLayoutHouseType = null;
    target.mTvCity = null;
    target.mTvAddress = null;
    target.mTvArea = null;
    target.mDesignerView = null;
    target.mViewInfoSpace = null;
    target.mTvInfoSpaceName = null;
    target.mTvInfoSpaceAddress = null;
    target.mTvInfoSpaceServiceTime = null;
    target.mProgressBar = null;
    target.mLayoutHead = null;
    target.mTvTotalCount = null;
    target.mTvMyCount = null;
    target.mIvRed = null;
    target.mQuotationRed = null;

    // Each listener is removed before its reference is dropped, so a view that outlives this
    // binding no longer calls into the fragment.
    viewDecorationNeed.setOnClickListener(null);
    viewDecorationNeed = null;
    viewSearchTitle.setOnClickListener(null);
    viewSearchTitle = null;
    viewSearchHideTitle.setOnClickListener(null);
    viewSearchHideTitle = null;
    viewHouseTypeBg.setOnClickListener(null);
    viewHouseTypeBg = null;
    viewInfoSpace.setOnClickListener(null);
    viewInfoSpace = null;
    viewLoan.setOnClickListener(null);
    viewLoan = null;
    viewGetDecorationOffer.setOnClickListener(null);
    viewGetDecorationOffer = null;
    viewIntoMyQuotation.setOnClickListener(null);
    viewIntoMyQuotation = null;
    viewQjb.setOnClickListener(null);
    viewQjb = null;

    // Cleared last, so the null check above marks this binding as spent once every field and
    // listener has been released.
    this.target = null;
  }
}

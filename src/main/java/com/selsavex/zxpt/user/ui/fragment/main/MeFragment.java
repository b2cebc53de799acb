/*
 * Shows the "me" tab: a header that switches between logged-in and logged-out forms, and a list of
 * entries that forward taps to a PersonalPresenter or, for construction sharing, straight to
 * ActivityNavigator. Views and click handlers are attached through the Butter Knife annotations on
 * its fields and methods. When the view is set up it colors four entry icons and passes the stored
 * login flag to the presenter. It reports its page name to StartupManager only while it is the
 * selected tab.
 */
package com.selsavex.zxpt.user.ui.fragment.main;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.startup.StartupManager;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.contact.PersonalContract;
import com.selsavex.zxpt.user.presenter.contact.PersonalPresenter;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.font.CustomFont;
import com.selsavex.zxpt.user.ui.activity.main.MainActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.view.me.LeftImageTextLayout;
import com.selsavex.zxpt.user.ui.view.me.MeLoginHeaderView;
import com.selsavex.zxpt.user.ui.view.me.MeNoLoginHeaderView;

public class MeFragment extends BaseFragment implements PersonalContract.PersonalView {
    @BindView(R.id.header_view_no_login)
    public MeNoLoginHeaderView mMeNoLoginHeaderView;
    @BindView(R.id.header_view_login)
    public MeLoginHeaderView mMeLoginHeaderView;

    @BindView(R.id.layout_safeguard)
    public LeftImageTextLayout mLayoutSafeguard; // 安心保障
    @BindView(R.id.layout_decoration_quote)
    public LeftImageTextLayout mLayoutDecorationQuote; // 装修报价
    @BindView(R.id.layout_feedback)
    public LeftImageTextLayout mLayoutFeedback;
    @BindView(R.id.layout_my_complaint)
    public LeftImageTextLayout mMyComplaint; //我的投诉
    @BindView(R.id.layout_settings)
    public LeftImageTextLayout mLayoutSettings; // 设置

    /**
     * Set only by createPresenter; initView and every click handler except clickConstShare
     * dereference it, so they depend on createPresenter having run first.
     */
    private PersonalPresenter mPresenter;

    /**
     * Returns a fresh fragment on every call, not a shared instance.
     */
    public static MeFragment getInstance() {
        return new MeFragment();
    }

    @OnClick(R.id.layout_safeguard)
    public void clickSafeguardLayout() {//安心保障
        mPresenter.openSafeguardDetails();
    }

    @OnClick(R.id.layout_decoration_quote)
    public void clickDecorationQuoteLayout() {
        mPresenter.openDecorationOffer();
    }

    @OnClick(R.id.layout_feedback)
    public void clickFeedBackLayout() {
        mPresenter.openFeedback();
    }

    @OnClick(R.id.layout_my_complaint)
    public void clickMyComplaint() {
        mPresenter.openComplaintList();
    }

    @OnClick(R.id.layout_settings)
    public void clickSettingsLayout() {
        mPresenter.openSettings();
    }

    @OnClick(R.id.layout_constr_share)
    public void clickConstShare() {
        // Bypasses the presenter and opens the screen with the hosting activity.
        ActivityNavigator.getInstance().openConstrShare(getActivity());
    }

    @OnClick(R.id.layout_quotation)
    public void clickQuotation() {
        mPresenter.openMyQuotation();
    }

    @OnClick(R.id.layout_focus)
    public void clickFocus() {
        mPresenter.openConstructionFocus();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Kept as the concrete PersonalPresenter so the click handlers can call its open methods.
        mPresenter = new PersonalPresenter();
        return mPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(View rootView) {
        mLayoutSafeguard.setIcon(CustomFont.Icon.me_safeguard, R.color.red_F2686A);
        mLayoutDecorationQuote.setIcon(CustomFont.Icon.me_decoration_quote, R.color.yellow_FD9324);
        mLayoutFeedback.setIcon(CustomFont.Icon.me_feedback, R.color.yellow_EC824E);

        mLayoutSettings.setIcon(CustomFont.Icon.me_setting, R.color.purple_666796);
        // Hands the stored login flag to the presenter rather than toggling the headers here.
        mPresenter.updateLoginView(PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN));
    }

    @Override
    protected void onPauseSetPrePageName() {
        // only while the "me" tab is the current page
        if (MainActivity.getCurrentIndex() == MainActivity.INDEX_HOME_ME) {
            StartupManager.getInstance().setPrePageName(mTag);
        }
    }

    @Override
    protected void onResumeSetCurrentPageName() {
        // Mirrors the pause check, so only the selected tab records itself as the current page.
        if (MainActivity.getCurrentIndex() == MainActivity.INDEX_HOME_ME) {
            StartupManager.getInstance().setCurrentPageName(mTag);
        }
    }

    @Override
    public void showLoggedInView() {
        // Each of the two header methods leaves exactly one header visible; bindLoginView fills
        // the logged-in header after it is shown.
        mMeNoLoginHeaderView.setVisibility(View.GONE);
        mMeLoginHeaderView.setVisibility(View.VISIBLE);
        mMeLoginHeaderView.bindLoginView();
    }

    @Override
    public void showNotLoggedInView() {
        mMeNoLoginHeaderView.setVisibility(View.VISIBLE);
        mMeLoginHeaderView.setVisibility(View.GONE);
    }
}

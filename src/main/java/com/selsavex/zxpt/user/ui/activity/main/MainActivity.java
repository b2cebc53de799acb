/*
 * Hosts the app's four bottom tabs (home, service, construction, profile) and switches among tab
 * fragments that are created the first time each is needed. Every selection goes through one of
 * four setSelectTab methods, which end analytics for the tab being left, record its page name,
 * update the shared static index, reset all tab styling, highlight the chosen tab and swap
 * fragments. initData reads the starting tab and any notification from the intent and registers
 * event receivers; initView relies on getPresenter having already assigned the presenter. A second
 * back press within three seconds is needed to quit.
 */
package com.selsavex.zxpt.user.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.navigation.AnalyticsHelper;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.push.PushMessageManager;
import com.selsavex.zxpt.user.manager.location.LocationManager;
import com.selsavex.zxpt.user.manager.font.CustomFont;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.deeplink.DeepLinkHandler;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.startup.StartupManager;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.location.LocationReceiver;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.toast.ToastReceiver;
import com.selsavex.zxpt.user.model.business.getui.SampleNotifyMsg;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.contact.MainTabContract;
import com.selsavex.zxpt.user.presenter.contact.SplashPresenter;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.dialog.LocationChangeDialog;
import com.selsavex.zxpt.user.ui.fragment.main.ConstructionFragment;
import com.selsavex.zxpt.user.ui.fragment.main.HomePageFragment;
import com.selsavex.zxpt.user.ui.fragment.main.MeFragment;
import com.selsavex.zxpt.user.ui.fragment.main.PersonalServiceFragment;
import com.selsavex.zxpt.user.ui.view.main.MainTabItemView;
import com.mikepenz.iconics.typeface.IIcon;

public class MainActivity extends BaseActivity implements View.OnClickListener, MainTabContract.MainTabView {
    /**
     * Tab indices, used as the intent extra value and in setSelectTab; they match the order of
     * mTabIcons.
     */
    public static final int INDEX_HOME_PAGE = 0;
    public static final int INDEX_HOME_SERVICE = 1;
    public static final int INDEX_HOME_CONSTRUCTION = 2;
    public static final int INDEX_HOME_ME = 3;
    /**
     * Page name recorded by setPrePageName when no tab fragment has been shown yet.
     */
    public static final String PAGE_NAME_HOMEPAGE = "HomePageFragment";
    /**
     * Milliseconds allowed between two back presses for the second one to quit.
     */
    private static final long BACK_QUIT_SPACE_TIME = 3000;
    /**
     * One icon per tab in index order, used only when binding the tab views; selection styling
     * names the icons directly in clearSelection and in each setSelectTab method.
     */
    private final IIcon[] mTabIcons = new IIcon[]{
            CustomFont.Icon.main_homepage,
            CustomFont.Icon.main_service,
            CustomFont.Icon.main_construction,
            CustomFont.Icon.main_profile
    };
    private MainTabItemView mMainTabItemView1;
    private MainTabItemView mMainTabItemView2;
    private MainTabItemView mMainTabItemView3;
    private MainTabItemView mMainTabItemView4;
    private Fragment mHomepageFragment;
    private Fragment mPersonalServiceFragment;
    private Fragment mConstructionFragment;
    private Fragment mMeFragment;
    /**
     * Fragment currently shown; it is null until the first selection, a case the analytics and
     * page-name helpers handle.
     */
    private Fragment mCurrentFragment;
    /**
     * Static so getCurrentIndex can report the selected tab without an instance; the value
     * outlives the activity, so onDestroy resets it to the home tab.
     */
    private static int mCurrentIndex;
    /**
     * Time of the last back press that showed the quit toast; 0 means no press yet.
     */
    private long mLastBackTime;
    private ToastReceiver mToastEventReceiver;
    private LocationReceiver mLocationReceiver;
    /**
     * Assigned in getPresenter, which must run before initView uses it.
     */
    private SplashPresenter mPresenter;

    /**
     * The notification message is carried as an extra so that initData and onNewIntent can run its
     * click handling.
     */
    public static Intent getCallingIntent(Context context, int id, SampleNotifyMsg msg) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("intent.extra.MAIN_TAB_INDEX", id);
        intent.putExtra("intent.extra.NOTIFY_MSG", msg);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // A missing extra opens the home tab; an index outside 0 to 3 later selects nothing in
        // setSelectTab.
        mCurrentIndex = intent.getIntExtra("intent.extra.MAIN_TAB_INDEX", INDEX_HOME_PAGE);
        checkFromNotify(intent);
        PushMessageManager.getInstance().syncBindState();
        mToastEventReceiver = new ToastReceiver();
        // Both receivers are registered here and unregistered in onDestroy, so their lifetimes
        // match the activity.
        EventBusHelper.register(mToastEventReceiver);
        // A located city other than the saved one asks whether to switch (LocationManager.onCityResolved).
        mLocationReceiver = new LocationReceiver();
        mLocationReceiver.setListener(new LocationReceiver.LocationListener() {
            @Override
            public void onLocationChanged(String location) {
                LocationChangeDialog.newInstance(location).show(getSupportFragmentManager(), "LocationChangeDialog");
            }
        });
        EventBusHelper.register(mLocationReceiver);
    }

    @Override
    protected void initView() {
        mPresenter.registerEventReceivers();
        setSwipeBackEnable(false);
        mMainTabItemView1 = (MainTabItemView) findViewById(R.id.view_main_tab_1);
        mMainTabItemView2 = (MainTabItemView) findViewById(R.id.view_main_tab_2);
        mMainTabItemView3 = (MainTabItemView) findViewById(R.id.view_main_tab_3);
        mMainTabItemView4 = (MainTabItemView) findViewById(R.id.view_main_tab_4);

        mMainTabItemView1.setOnClickListener(this);
        mMainTabItemView2.setOnClickListener(this);
        mMainTabItemView3.setOnClickListener(this);
        mMainTabItemView4.setOnClickListener(this);
        mMainTabItemView1.bindView(mTabIcons[0],
                ResourceUtils.getString(R.string.main_tab_homepage), R.color.gray_999999);
        mMainTabItemView2.bindView(mTabIcons[1],
                ResourceUtils.getString(R.string.main_tab_service), R.color.gray_999999);
        mMainTabItemView3.bindView(mTabIcons[2],
                ResourceUtils.getString(R.string.main_tab_construction), R.color.gray_999999);
        mMainTabItemView4.bindView(mTabIcons[3],
                ResourceUtils.getString(R.string.main_tab_me), R.color.gray_999999);

        // The service tab shows a count of 1 until the user has opened it once; setSelectTabTwo
        // stores that flag.
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_CLICK_SERVICE_TAB)) {
            mMainTabItemView2.setRemindCount(1);
        }
        // The construction tab shows a red dot when the discover check flag is set, and 0
        // otherwise.
        mMainTabItemView3.setRemindRedCircle(PreferenceManager.getInstance()
                .getBoolean(SharedPreferenceKey.PREF_DISCOVER_RED_CHECK) ? 1 : 0);

        // Selection runs after all four views are bound, because setSelectTab restyles every tab
        // view.
        setSelectTab(mCurrentIndex);

        startService(RequestIntents.forRedDotCheck());

        mPresenter.refreshRongCloudUnread(true);
    }

    private void checkFromNotify(Intent intent) {
        SampleNotifyMsg notifyMsg = (SampleNotifyMsg) intent.getSerializableExtra("intent.extra.NOTIFY_MSG");
        // Only intents that carry a notification message trigger its post-click handling.
        if (notifyMsg != null) {
            notifyMsg.afterOnClickNotifyHandle();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_main_tab_1:
                setSelectTabOne();
                break;
            case R.id.view_main_tab_2:
                setSelectTabTwo();
                // Only a click on the service tab logs here; selections made through setSelectTab
                // do not.
                logClickTab2();
                break;
            case R.id.view_main_tab_3:
                setSelectTabThree();
                break;
            case R.id.view_main_tab_4:
                setSelectTabFour();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDelayLoad() {
        super.onDelayLoad();
        LocationManager.getInstance().startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static index so getCurrentIndex reports the home tab once this
        // activity is gone.
        mCurrentIndex = INDEX_HOME_PAGE;
        EventBusHelper.unregister(mToastEventReceiver);
        EventBusHelper.unregister(mLocationReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the activity only finishes through showBackToast.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackToast();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkFromNotify(intent);
        // Without the tab extra the current index is reused, so the current tab is selected again.
        setSelectTab(intent.getIntExtra("intent.extra.MAIN_TAB_INDEX", mCurrentIndex));
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeepLinkHandler.getInstance().execute();
    }

    /**
     * Resets all four tabs to gray icons and text, so each selection only has to highlight one
     * tab.
     */
    private void clearSelection() {
        mMainTabItemView1.setIcon(CustomFont.Icon.main_homepage, R.color.gray_999999);
        mMainTabItemView2.setIcon(CustomFont.Icon.main_service, R.color.gray_999999);
        mMainTabItemView3.setIcon(CustomFont.Icon.main_construction, R.color.gray_999999);
        mMainTabItemView4.setIcon(CustomFont.Icon.main_profile, R.color.gray_999999);

        mMainTabItemView1.setTextColor(R.color.gray_999999);
        mMainTabItemView2.setTextColor(R.color.gray_999999);
        mMainTabItemView3.setTextColor(R.color.gray_999999);
        mMainTabItemView4.setTextColor(R.color.gray_999999);
    }

    private void setSelectTabOne() {
        // Analytics end runs before the index changes, so it checks the tab being left; start runs
        // after, so it checks the new tab.
        setUmengPageEnd(mCurrentFragment);
        setPrePageName();
        mCurrentIndex = INDEX_HOME_PAGE;
        clearSelection();
        setStatusBarColor(R.color.colorPrimaryDark);
        setGoneToolbar();
        mMainTabItemView1.setIcon(CustomFont.Icon.main_homepage, R.color.red_D04043);
        mMainTabItemView1.setTextColor(R.color.red_D23F3F);
        // Each tab fragment is created on its first selection and reused afterwards.
        if (mHomepageFragment == null) {
            mHomepageFragment = HomePageFragment.getInstance();
        }
        switchContent(mCurrentFragment, mHomepageFragment);
        mCurrentFragment = mHomepageFragment;
        setUmengPageStart(mCurrentFragment);
    }


    private void setSelectTabTwo() {
        setUmengPageEnd(mCurrentFragment);
        setPrePageName();
        mCurrentIndex = INDEX_HOME_SERVICE;
        clearSelection();
        // The service tab is the only one that sets a toolbar title; the other tabs hide the
        // toolbar.
        setToolbarTitle(R.string.toolbar_personal_service);
        setStatusBarColor(R.color.colorPrimaryDark);
        mMainTabItemView2.setIcon(CustomFont.Icon.main_service, R.color.red_D04043);
        mMainTabItemView2.setTextColor(R.color.red_D23F3F);
        if (mPersonalServiceFragment == null) {
            mPersonalServiceFragment = PersonalServiceFragment.getInstance();
        }
        switchContent(mCurrentFragment, mPersonalServiceFragment);
        // Marks the service tab as opened, which stops initView from adding its reminder count
        // next time.
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_CLICK_SERVICE_TAB)) {
            PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_CLICK_SERVICE_TAB, true);
        }
        mCurrentFragment = mPersonalServiceFragment;
        setUmengPageStart(mCurrentFragment);
    }


    private void setSelectTabThree() {
        setUmengPageEnd(mCurrentFragment);
        setPrePageName();
        mCurrentIndex = INDEX_HOME_CONSTRUCTION;
        clearSelection();
        setGoneToolbar();
        setStatusBarColor(R.color.colorPrimaryDark);
        mMainTabItemView3.setIcon(CustomFont.Icon.main_construction, R.color.red_D04043);
        mMainTabItemView3.setTextColor(R.color.red_D23F3F);
        if (mConstructionFragment == null) {
            mConstructionFragment = ConstructionFragment.getInstance();
        }
        switchContent(mCurrentFragment, mConstructionFragment);
        mCurrentFragment = mConstructionFragment;
        setUmengPageStart(mCurrentFragment);
    }

    private void setSelectTabFour() {
        setUmengPageEnd(mCurrentFragment);
        setPrePageName();
        mCurrentIndex = INDEX_HOME_ME;
        clearSelection();
        setGoneToolbar();
        // The profile tab alone uses a red status bar; the other tabs use colorPrimaryDark.
        setStatusBarColor(R.color.red_D04043);
        mMainTabItemView4.setIcon(CustomFont.Icon.main_profile, R.color.red_D04043);
        mMainTabItemView4.setTextColor(R.color.red_D23F3F);
        if (mMeFragment == null) {
            mMeFragment = MeFragment.getInstance();
        }
        switchContent(mCurrentFragment, mMeFragment);
        mCurrentFragment = mMeFragment;
        setUmengPageStart(mCurrentFragment);
    }

    @Override
    public void setMainTab2RemindCountView(int count) {
        mMainTabItemView2.setRemindCount(count);
    }

    @Override
    public void setMainTab3RemindCountView(int remind) {
        mMainTabItemView3.setRemindRedCircle(remind);
    }

    private void logClickTab2() {
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            RequestLauncher.logTitle(
                    "");
        } else {
            RequestLauncher.logTitle(
                    "");
        }
    }

    private void showBackToast() {
        long curTime = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the toast and stores 10000; a press at 12500 ms (gap
        // 2500, under 3000) finishes, while one at 13500 ms (gap 3500) shows the toast again and
        // stores 13500. The zero check makes the very first press always show the toast.
        if (mLastBackTime != 0 && curTime - mLastBackTime < BACK_QUIT_SPACE_TIME) {
            finish();
        } else {
            ToastUtils.show(R.string.toast_quit_tip);
            mLastBackTime = curTime;
        }
    }

    @Override
    public void setMainTabIndex(int index) {
        setSelectTab(index);
    }

    /**
     * Unknown indices are ignored, leaving the current tab and its styling unchanged.
     */
    private void setSelectTab(int index) {
        switch (index) {
            case INDEX_HOME_PAGE:
                setSelectTabOne();
                break;
            case INDEX_HOME_SERVICE:
                setSelectTabTwo();
                break;
            case INDEX_HOME_CONSTRUCTION:
                setSelectTabThree();
                break;
            case INDEX_HOME_ME:
                setSelectTabFour();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the static index, so it reflects the last selection of any instance, or home after
     * onDestroy.
     */
    public static int getCurrentIndex() {
        return mCurrentIndex;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Creates and keeps the presenter so initView can call it; each call makes a new
        // presenter.
        mPresenter = new SplashPresenter();
        return mPresenter;
    }

    private void setUmengPageStart(Fragment fragment) {
        // Pages are tracked only for the home, service and profile tabs; the construction tab is
        // never reported.
        if (fragment != null && (mCurrentIndex == INDEX_HOME_PAGE
                || mCurrentIndex == INDEX_HOME_SERVICE
                || mCurrentIndex == INDEX_HOME_ME)) {
            AnalyticsHelper.trackPageView(fragment.getClass().getSimpleName());
        }
    }

    private void setUmengPageEnd(Fragment fragment) {
        if (fragment != null && (mCurrentIndex == INDEX_HOME_PAGE
                || mCurrentIndex == INDEX_HOME_SERVICE
                || mCurrentIndex == INDEX_HOME_ME)) {
            // Leaving one of the tracked tabs reports an event named after its fragment class.
            AnalyticsHelper.trackEvent(fragment.getClass().getSimpleName());
        }
    }

    private void setPrePageName() {
        // Records the fragment being left, falling back to the home page name on the first
        // selection.
        if (mCurrentFragment != null) {
            StartupManager.getInstance().setPrePageName(mCurrentFragment.getClass().getSimpleName());
        } else {
            StartupManager.getInstance().setPrePageName(PAGE_NAME_HOMEPAGE);
        }
    }

}

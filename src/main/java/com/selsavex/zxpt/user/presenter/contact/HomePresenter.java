/*
 * Drives the home screen. Registering event receivers requests homepage data; on success the
 * HomepageModel is stored and used to render match state, progress, the info space, designers and
 * a one-time first-visit dialog. start registers the presenter on both preference stores and puts
 * a DismissReceiver on the event bus; stop undoes each of these and also releases UpgradeManager.
 * City and login preference changes request the homepage again, and red-dot flag changes re-render
 * their badges. Several click handlers read the cached homepageModel, so a homepage response must
 * have arrived before they are used.
 */
package com.selsavex.zxpt.user.presenter.contact;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.utils.ApkInstaller;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.location.LocationManager;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.upgrade.UpgradeManager;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.dismiss.DismissReceiver;
import com.selsavex.zxpt.user.model.json.homepage.HomepageModel;
import com.selsavex.zxpt.user.model.json.homepage.HouseInfoMode;
import com.selsavex.zxpt.user.model.json.settings.UpgradeModel;
import com.selsavex.zxpt.user.navigation.AppDirectories;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.api.failure.RequestFailure;

public class HomePresenter extends BasePresenter<HomeContract.HomeView> implements SharedPreferences.OnSharedPreferenceChangeListener, HomeContract.HomeSubContract, UpgradeManager.UpgradeListener, DismissReceiver.DismissListener {

    /**
     * The last homepage response, saved even when the view is detached. It stays null until
     * request code 6 succeeds, and requestHouseMatch, handleHouseStateClick and openDecorationLoan
     * read it directly.
     */
    private HomepageModel homepageModel;
    /**
     * A new receiver is created in every start and unregistered in stop; it calls back onDismiss.
     */
    private DismissReceiver eventReceiver;

    @Override
    public void registerEventReceivers() {
        // Sends the homepage request; it also runs on city and login changes and on dismiss
        // events, so each of those refetches the screen.
        handleIntent(RequestIntents.forHomepage());
    }

    /**
     * Returns true and unregisters nothing itself; listener teardown happens in stop.
     */
    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }

    @Override
    public void onRequestFailure(ApiResponse apiResponse, RequestFailure failure) {
        // The base handling runs first; only request code 47 adds a failure toast, and only while
        // a view is attached.
        super.onRequestFailure(apiResponse, failure);
        if (47 == apiResponse.getRequestCode() && !isViewDetached()) {
            ToastUtils.show(R.string.select_designer_fail);
        }

    }

    @Override
    public void onRequestSuccess(ApiResponse apiResponse, Object result) {
        super.onRequestSuccess(apiResponse, result);
        // Each result is cast according to its request code: 6 gives a HomepageModel, 13 an
        // UpgradeModel passed to UpgradeManager with this presenter as the listener, and 47 only
        // shows a success toast when a view is attached.
        if (6 == apiResponse.getRequestCode()) {
            applyHomepage((HomepageModel) result);
        } else if (apiResponse.getRequestCode() == 13) {
            UpgradeManager.getInstance().checkUpgrade((UpgradeModel) result, this);
        } else if (47 == apiResponse.getRequestCode() && !isViewDetached()) {
            ToastUtils.show(R.string.select_designer_success);
        }
    }

    private void applyHomepage(HomepageModel result){
        homepageModel = result;
        // Nothing is rendered for a detached view, but the model stored above is still available
        // to later clicks.
        if (isViewDetached()) {
            return;
        }
        // States 0, 1 and 2 choose the unmatched, matching or finished view; any other value shows
        // none of them, but the rest of the screen still renders.
        switch (result.getHomepageInfo().getState()) {
            case 0:
                getView().showUnMatchView();
                break;
            case 1:
                getView().showMatchView(result.getHomepageInfo());
                break;
            case 2:
                getView().showMatchFinished(result.getHomepageInfo());
                break;
        }
        getView().initRequirementProgressBar(homepageModel.getMaxCount(), homepageModel.getMyCount());
        // A null info space, or one with an empty name, hides the panel instead of showing an
        // empty card.
        if(homepageModel.getInfoSpaceModel()!=null && !TextUtils.isEmpty(homepageModel.getInfoSpaceModel().getName())){
            getView().showInfoSpaceView(homepageModel.getInfoSpaceModel());
        }else{
            getView().hideInfoSpaceView();
        }

        getView().showDesignerView(homepageModel.getDesignerList());

        // The flag is cleared right after the dialog opens, so it appears once for each time the
        // flag is set to true.
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_FIRST_HOME_PAGE)) {
            getView().showFirstHomepageDialog();
            PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_FIRST_HOME_PAGE, false);
        }
    }

    @Override
    public void onUpgradeRequired(UpgradeModel upgradeModel) {
        // Checks getView rather than isViewDetached; with no view, the upgrade result is dropped.
        if (getView() != null) {
            getView().showUpgradeDownloadingDialog(upgradeModel);
        }
    }

    @Override
    public void onUpgradeReady(UpgradeModel upgradeModel) {
        if (getView() != null) {
            getView().showUpgradeInstallDialog(upgradeModel);
        }
    }

    @Override
    public void onNoUpgrade() {
    }

    public void applyDesigner(String content) {
        // The content is dispatched without local validation, so an empty string is sent as it is.
        handleIntent(RequestIntents.forApplyDesignerContent(content));
    }

    @Override
    public void start() {
        super.start();
        // Registers on both stores so city, login and red-dot keys reach
        // onSharedPreferenceChanged.
        PreferenceManager.getInstance().registerListener(this);
        AccountPreferences.getInstance().registerListener(this);
        eventReceiver = new DismissReceiver();
        eventReceiver.setListener(this);
        EventBusHelper.register(eventReceiver);
    }

    @Override
    public void stop() {
        super.stop();
        // Undoes every registration made in start and also releases UpgradeManager, which
        // onRequestSuccess uses for code 13.
        UpgradeManager.getInstance().release();
        PreferenceManager.getInstance().unregisterListener(this);
        AccountPreferences.getInstance().unregisterListener(this);
        EventBusHelper.unregister(eventReceiver);
    }

    public void startUpgradeDownload(UpgradeModel upgradeModel) {
        ActivityNavigator.getInstance().startUpgradeService(getContext(), upgradeModel, false);
    }

    public void openLocationPicker() {
        ActivityNavigator.getInstance().openOfflineExperience(getContext(), LocationManager.getInstance().getCity());
    }

    public void refreshLocation() {
        // Reads the city from LocationManager on each call; getView is not null-checked here, so
        // call this only while a view is attached.
        getView().showLocationView(LocationManager.getInstance().getCity());
    }

    public void clearImageCache() {
        // Installs the upgrade APK from the AppDirectories upgrade path, using the application
        // context.
        ApkInstaller.install(UserApplication.getInstance(), AppDirectories.getUpgradeApkFile(UserApplication.getInstance()).getAbsolutePath());
    }

    public void refreshDiscoverRed() {
        // Also called from onSharedPreferenceChanged when this key changes, so the badge follows
        // writes made elsewhere.
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_DISCOVER_RED_CHECK)) {
            getView().showDiscoverRed();
        } else {
            getView().hideDiscoverRed();
        }
    }

    public void refreshQuotationRed() {
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_QUOTATION_RED_CHECK)) {
            getView().showQuotationRed();
        } else {
            getView().hideQuotationRed();
        }
    }

    public void requestHouseMatch() {
        // Needs homepageModel from an earlier code 6 response and opens the house search with that
        // response's city and house name.
        HouseInfoMode houseInfoMode = homepageModel.getHomepageInfo();
        ActivityNavigator.getInstance().openSearchHouseByDesigner(getActivity(), houseInfoMode.getCity(), houseInfoMode.getHouseName());
    }

    public void handleHouseStateClick() {
        HouseInfoMode houseInfoMode = homepageModel.getHomepageInfo();
        // Uses the same state values as applyHomepage and logs a fixed title string before acting:
        // 0 opens the house search, 1 shows the matching dialog, and 2 opens the house type screen
        // with the whole HouseInfoMode. Other states do nothing.
        switch (houseInfoMode.getState()) {
            case 0:
                RequestLauncher.logTitle("添加我家房型");
                ActivityNavigator.getInstance().openSearchHouseByDesigner(getActivity(), houseInfoMode.getCity(), houseInfoMode.getHouseName());
                break;
            case 1:
                RequestLauncher.logTitle("房型图查找中");
                getView().showMatchDialog();
                break;
            case 2:
                RequestLauncher.logTitle("查看户型图");
                ActivityNavigator.getInstance().openHouseTypeReset(getActivity(), houseInfoMode);
                break;
        }
    }

    public void openDecorationOffer() {
        ActivityNavigator.getInstance().openDecorationOffer(UserApplication.getInstance());
    }

    public void requestDesignerRecommendation() {
        // Dispatches a request built only with the loading dialog turned off.
        handleIntent(RequestIntents.withLoadingDialogDisabled());
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // City and login changes need an attached view and request the homepage again, and a login
        // change also sends a red-dot check. The two red-dot keys refresh their badges without a
        // view check.
        if (SharedPreferenceKey.PREF_LOCATION_CITY.getKey().equals(key)) {
            if (getView() != null) {
                registerEventReceivers();
                getView().showLocationView(LocationManager.getInstance().getCity());
            }
        } else if (SharedPreferenceKey.PREF_IS_LOGIN.getKey().equals(key)) {
            if (getView() != null) {
                registerEventReceivers();
                handleIntent(RequestIntents.forRedDotCheck());
            }
        } else if (SharedPreferenceKey.PREF_DISCOVER_RED_CHECK.getKey().equals(key)) {
            refreshDiscoverRed();
        } else if (SharedPreferenceKey.PREF_QUOTATION_RED_CHECK.getKey().equals(key)) {
            refreshQuotationRed();
        }
    }

    public void openDecorationLoan(){
        // Opens a web view with the loan URL from the cached homepage and a fixed title string.
        ActivityNavigator.getInstance().openWebViewWithUrl(getActivity(), homepageModel.getLoanURL(), "装修贷款");
    }

    @Override
    public void onDismiss() {
        // A dismiss event from the event bus triggers a fresh homepage request.
        registerEventReceivers();
    }

}

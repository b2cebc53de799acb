/*
 * Runs the safeguard page: it loads insurance info, shows the bound or unbound panel from a stored
 * account flag, and routes the user to login, binding, the safeguard service or a chat with a
 * steward. It listens to both general and account preferences between start() and stop(); a change
 * to the bind flag reloads the info. Responses are handled by request code: 4 shows a confirm
 * dialog and 9 opens the steward conversation. Most actions check the stored login flag first and
 * send a logged-out user to a login page.
 */
package com.selsavex.zxpt.user.presenter.safeguard;

import android.content.SharedPreferences;

import com.selsavex.utils.PhoneUtils;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.AnalyticsHelper;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.database.region.FriendTable;
import com.selsavex.zxpt.user.model.json.rongcloud.FriendModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class SafeguardPresenter extends BasePresenter<SafeguardContract.SafeguardView> implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        SafeguardContract.SafeguardPresenterContract {

    @Override
    public void registerEventReceivers() {
        // Also rerun on each change of the bind flag, via onSharedPreferenceChanged.
        handleIntent(RequestIntents.forInsuranceInfo());
    }

    public void updateBindState(long time) {
        // The panel comes from the stored bind flag, not from any response; time is only passed
        // through to the bound view.
        if (AccountPreferences.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_BIND_SAFEGUARD)) {
            getView().showBindView(time);
        } else {
            getView().showUnbindView();
        }
    }

    @Override
    public void onRequestSuccess(ApiResponse response, Object result) {
        super.onRequestSuccess(response, result);
        // Only codes 4 and 9 are handled here; every other success is left to the base class.
        if (response.getRequestCode() == 4) {
            getView().showConfirmDialog();
        } else if (response.getRequestCode() == 9) {
            // The steward is in the friend table once the chat groups are synced; until then the
            // chat opens without a title.
            FriendModel steward = FriendTable.queryByFriendId(AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_STEWARD_RONG_USER_ID));
            String nickName = steward == null ? null : steward.getName();
            // nickName may be null here; the chat target comes from the stored steward id.
            ActivityNavigator.getInstance().openConversation(getActivity(), AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_STEWARD_RONG_USER_ID), nickName,
                    1);
        }

    }

    /**
     * Loads only for a logged-in user; a logged-out one sees the unbound panel, whose bind goes
     * through login (onServiceTeamClick).
     */
    @Override
    public boolean unregisterEventReceivers() {
        return PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN);
    }

    @Override
    public void start() {
        super.start();
        PreferenceManager.getInstance().registerListener(this);
        // Both stores share one listener, and only a bind-flag change acts on it.
        AccountPreferences.getInstance().registerListener(this);
    }

    @Override
    public void stop() {
        super.stop();
        PreferenceManager.getInstance().unregisterListener(this);
        AccountPreferences.getInstance().unregisterListener(this);
    }

    public void openSafeguardService() {
        ActivityNavigator.getInstance().openDecorateSecurity(getContext());
    }

    public void onSafeguardClick() {
        // Logged-out users are sent to login and the method returns.
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            ActivityNavigator.getInstance().openLoginWithCode(getContext(), 1, ResourceUtils.getString(R.string.login_title_view_my_service_team));
            return;
        }
        // A logged-in user whose PREF_QUOTATION_CONSTR_CHECK flag is unset triggers a key request;
        // if the flag is set, nothing happens.
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_QUOTATION_CONSTR_CHECK)) {
            handleIntent(RequestIntents.forRongCloudKey("qijia_insurance"));
        }
    }

    public void contactService() {
        PhoneUtils.callPhone(getContext(), "");
    }

    public void onServiceTeamClick() {
        // The bind request is sent only when logged in; otherwise a bind-specific login page
        // opens.
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            handleIntent(RequestIntents.forInsuranceBind());
        } else {
            ActivityNavigator.getInstance().openBindSafeguardLogin(getContext());
        }
    }

    // Shows the created dialog only the first time, then tracks the bind or unbind page.
    public void onSafeguardCheck() {
        // The flag is set before the dialog shows, so the dialog appears at most once for the
        // stored account even if the page reloads.
        if (!AccountPreferences.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_GET_SAFEGUARD)) {
            AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_IS_GET_SAFEGUARD, Boolean.valueOf(true));
            getView().showSafeguardCreatedDialog();
            AnalyticsHelper.trackEvent("SafeguardDetailsFragmentUnbind");
            AnalyticsHelper.trackPageView("SafeguardDetailsFragmentUnbind");
        } else {
            AnalyticsHelper.trackEvent("SafeguardDetailsFragmentBind");
            AnalyticsHelper.trackPageView("SafeguardDetailsFragmentBind");
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the bind flag triggers a reload; login changes reach this listener but are ignored.
        if (SharedPreferenceKey.PREF_IS_BIND_SAFEGUARD.getKey().equals(key)) {
            registerEventReceivers();
        }
    }

    public void checkFirstLaunch() {
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_FIRST_LAUNCH)) {
            RequestLauncher.logTitle("");
        }
    }
}

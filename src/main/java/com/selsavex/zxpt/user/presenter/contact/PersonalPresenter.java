/*
 * Drives the personal tab: it renders logged-in or logged-out state from the login flag and opens
 * the personal pages. start registers on both preference stores and with UserManager, and stop
 * removes all three. Login state is rendered when event receivers are registered, posted to the UI
 * thread, and again whenever the login key changes.
 */
package com.selsavex.zxpt.user.presenter.contact;

import android.content.SharedPreferences;

import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.user.UserManager;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class PersonalPresenter extends BasePresenter<PersonalContract.PersonalView> implements SharedPreferences.OnSharedPreferenceChangeListener, UserManager.UserListener {

    @Override
    public void registerEventReceivers() {
        // Does nothing when no activity is present; otherwise the login flag is read inside the
        // posted Runnable, so it is the value current when the Runnable runs.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateLoginView(PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN));
                }
            });
        }
    }

    /**
     * Expects an attached view; true shows the logged-in layout and false the logged-out one.
     */
    public void updateLoginView(boolean isLogin) {
        if (isLogin) {
            getView().showLoggedInView();
        } else {
            getView().showNotLoggedInView();
        }
    }

    public void openSafeguardDetails() {
        ActivityNavigator.getInstance().openSafeguardDetails(UserApplication.getInstance());
    }

    @Override
    public void start() {
        // Registering on both preference stores lets the login key reach
        // onSharedPreferenceChanged.
        super.start();
        AccountPreferences.getInstance().registerListener(this);
        PreferenceManager.getInstance().registerListener(this);
        UserManager.getInstance().addListener(this);
    }

    @Override
    public void stop() {
        super.stop();
        PreferenceManager.getInstance().unregisterListener(this);
        AccountPreferences.getInstance().unregisterListener(this);
        UserManager.getInstance().removeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (SharedPreferenceKey.PREF_IS_LOGIN.getKey().equals(key)) {
            updateLoginView(PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN));
        }
    }

    /**
     * These three openers use the application context, while openComplaintList and the openers
     * after it pass the activity.
     */
    public void openDecorationOffer() {
        ActivityNavigator.getInstance().openDecorationOffer(UserApplication.getInstance());
    }

    public void openFeedback() {
        ActivityNavigator.getInstance().openFeedback(UserApplication.getInstance());
    }

    public void openSettings() {
        ActivityNavigator.getInstance().openSettings(UserApplication.getInstance());
    }

    public void openComplaintList() {
        ActivityNavigator.getInstance().openComplaintList(getActivity());
    }

    /**
     * The Me tab's "quotation" row: my quotations (the label editor is opened from the
     * requirements page).
     */
    public void openMyQuotation() {
        ActivityNavigator.getInstance().openMyQuotation(getActivity());
    }

    public void openConstructionFocus() {
        ActivityNavigator.getInstance().openConstructionFocus(getActivity());
    }
}

/*
 * Loads the logged-in user's quotations and shows them as a list, an empty state or a logged-out
 * state. Loading runs from perform() and again whenever the login preference changes, through a
 * preference listener registered in start() and removed in stop(). start() also registers an
 * event-bus receiver with this presenter as its callback and stop() unregisters it, so the two
 * must be called in pairs.
 */
package com.selsavex.zxpt.user.presenter.page;

import android.content.SharedPreferences;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.callback.CallbackReceiver;
import com.selsavex.zxpt.user.model.json.quotation.MyQuotationModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;

import java.util.List;

public class MyQuotationPresenter extends BasePresenter<MyQuotationContract.MyQuotationView>
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        MyQuotationContract.MyQuotationPresenterContract,
        CallbackReceiver.Callback {

    private CallbackReceiver eventReceiver;

    @Override
    public void registerEventReceivers() {
        // Requests quotations only when logged in; otherwise it just dismisses the loading view,
        // since there is nothing to fetch.
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            handleIntent(RequestIntents.forMyQuotations());
        } else {
            getView().dismissPageLoadingView();
        }
    }

    @Override
    public void onRequestSuccess(ApiResponse response, Object result) {
        super.onRequestSuccess(response, result);
        // Login is checked again on the response, so a user who logged out while the request was
        // in flight sees the logged-out state instead of the list.
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            // The result is taken to be a list of quotations; an empty list shows the no-data
            // state.
            List<MyQuotationModel> models = (List<MyQuotationModel>) result;
            if (models.size() > 0) {
                if (getView() != null) {
                    getView().showHasData((List<MyQuotationModel>) result);
                }
            } else {
                if (getView() != null) {
                    getView().showNoData();
                }
            }
        } else {
            if (getView() != null) {
                getView().showNoLogin();
            }
        }
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }

    @Override
    public void perform() {
        registerEventReceivers();
    }

    @Override
    public void start() {
        super.start();
        PreferenceManager.getInstance().registerListener(this);
        eventReceiver = new CallbackReceiver();
        eventReceiver.setListener(this);
        EventBusHelper.register(eventReceiver);
    }

    @Override
    public void stop() {
        super.stop();
        PreferenceManager.getInstance().unregisterListener(this);
        EventBusHelper.unregister(eventReceiver);
    }

    public void onLoginStateChanged() {
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            registerEventReceivers();
        } else {
            getView().showNoLogin();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the login key matters; other preference changes are ignored.
        if (SharedPreferenceKey.PREF_IS_LOGIN.getKey().equals(key)) {
            onLoginStateChanged();
        }
    }
}

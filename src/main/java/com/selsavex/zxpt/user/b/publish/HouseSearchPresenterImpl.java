/*
 * Sends a keyword search request for a city once setSearchKeys accepts its input.
 * registerEventReceivers is the method that actually sends the request with the stored keyword and
 * city. addHouse only opens the house type search result screen and sends no request.
 */
package com.selsavex.zxpt.user.b.publish;

import android.text.TextUtils;

import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;

public class HouseSearchPresenterImpl extends BasePresenter<BaseView> implements HouseSearchPresenter {
    @Override
    public void registerEventReceivers() {
        this.handleIntent(RequestIntents.forSearchKeyword(keyword, city));
    }

    @Override
    public boolean unregisterEventReceivers() {
        return false;
    }

    private String keyword;
    private String city;

    public void setSearchKeys(String keyword, String city) {
        // An empty keyword or city, or a one-character keyword, returns early, keeping the old
        // keys and sending nothing. For example, ("a", "x") is dropped while ("ab", "x") stores
        // both and sends.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(city)) {
            return;
        }
        if (keyword.length() < 2) {
            return;
        }
        this.keyword = keyword;
        this.city = city;
        registerEventReceivers();
    }

    public void addHouse(String area, String keyword, String mode) {
        ActivityNavigator.getInstance().openSearchHouseTypeResult(UserApplication.getInstance(), area, keyword, mode);
    }
}

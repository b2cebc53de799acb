/*
 * Keeps an area, a community and an item id set by the screen and turns them into requests.
 * Registering event receivers asks for the community region, and deleteItem sends a request for
 * the stored item id. A success with request code 30 dismisses dialogs, opens the main screen and
 * finishes this page. The setters must run before the methods that read these fields, or null
 * values are sent.
 */
package com.selsavex.zxpt.user.b.publish;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.model.business.eventbus.dismiss.DismissEvent;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class FinishPagePresenterImpl extends BasePresenter<FinishPageContract.FinishPageView> implements FinishPageContract.FinishPagePresenter {
    /**
     * secondKey holds the community and firstKey the area, going by their setters. The region
     * request takes them second-first, while the upload screen takes them first-second.
     */
    private String secondKey;
    private String firstKey;
    private String itemId;

    @Override
    public void registerEventReceivers() {
        this.handleIntent(RequestIntents.forCommunityRegion(this.secondKey, this.firstKey));
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }

    @Override
    public void onRequestSuccess(ApiResponse response, Object realData) {
        super.onRequestSuccess(response, realData);
        // 跳转到主页
        if (response.getRequestCode() == 30) {
            EventBusHelper.post(new DismissEvent());
            ActivityNavigator.getInstance().openMainWithFlags(getContext(), 0);
            // The view is used without a null check, so this expects the page still to be attached
            // when code 30 succeeds.
            getView().finishPage();
        }
    }

    public void setFirstKey(String area) {
        this.firstKey = area;
    }

    public void setSecondKey(String community) {
        this.secondKey = community;
    }

    public void openHouseTypeImgUpload() {
        ActivityNavigator.getInstance().openHouseTypeImgUpload(getContext(), this.firstKey, this.secondKey);
    }

    public void deleteItem() {
        this.handleIntent(RequestIntents.forCommunityId(this.itemId));
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}

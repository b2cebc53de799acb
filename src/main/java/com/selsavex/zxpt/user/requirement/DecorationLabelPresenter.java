/*
 * Queries the decoration labels when receivers are registered and saves edited labels. Only
 * responses with request code 32 reach the LabelView, as updateSuccess or updateFail. Every
 * response goes to BasePresenter first through the super calls.
 */
package com.selsavex.zxpt.user.requirement;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.model.json.house_requirement.DecorationEditLabelModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;

import java.util.ArrayList;

/**
 * 修改装修标签
 **/
public class DecorationLabelPresenter extends BasePresenter<DecorationLabelContract.LabelView> implements
        DecorationLabelContract.LabelPresenterApi {

    @Override
    public void registerEventReceivers() {

        // 首次查询装修标签
        handleIntent(RequestIntents.forRequirementLabels());
    }

    @Override
    public boolean unregisterEventReceivers() {
        // Nothing is registered beyond the initial query, so there is nothing to undo.
        return true;
    }

    @Override
    public void onRequestFailure(ApiResponse apiResponse, RequestFailure requestFailure) {
        super.onRequestFailure(apiResponse, requestFailure);
        if (apiResponse.getRequestCode() == 32) {
            if (getView() != null) {
                getView().updateFail();
            }
        }
    }

    @Override
    public void onRequestSuccess(ApiResponse apiResponse, Object result) {
        super.onRequestSuccess(apiResponse, result);
        if (apiResponse.getRequestCode() == 32) {
            if (getView() != null) {
                getView().updateSuccess();
            }
        }
    }

    /**
     * 修改装修标签
     */
    public void saveLabels(ArrayList<DecorationEditLabelModel> decorationEditLabelModels, ArrayList<DecorationEditLabelModel> cacheLabelIds) {
        // Both the edited and the cached label lists go into one request. The outcome comes back
        // through the callbacks above.
        handleIntent(RequestIntents.forDecorationLabels(decorationEditLabelModels, cacheLabelIds));
    }
}

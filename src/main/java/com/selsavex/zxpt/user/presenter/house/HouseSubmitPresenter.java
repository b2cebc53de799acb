/*
 * Submits a house control's JSON and, on success, passes that same control to the listener
 * supplied with the submission.
 */
package com.selsavex.zxpt.user.presenter.house;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.ui.fragment.discover.control.HouseStepListener;
import com.selsavex.zxpt.user.ui.fragment.discover.control.OpenMyHouseControl;

public class HouseSubmitPresenter extends BasePresenter<BaseView> {

    private OpenMyHouseControl houseControl;
    private HouseStepListener stepListener;

    @Override
    public void onRequestSuccess(ApiResponse response, Object data) {
        super.onRequestSuccess(response, data);
        // Any successful response triggers onDone, whatever its request code; a null listener is
        // skipped.
        if (stepListener != null) {
            stepListener.onDone(houseControl);
        }
    }

    public void submitHouse(HouseStepListener listener, OpenMyHouseControl houseControl) {
        // The listener and control are stored before the request, so the success callback can
        // reach them.
        this.stepListener = listener;
        this.houseControl = houseControl;
        handleIntent(RequestIntents.forOpenHouseJson(houseControl.buildJson()));
    }
}

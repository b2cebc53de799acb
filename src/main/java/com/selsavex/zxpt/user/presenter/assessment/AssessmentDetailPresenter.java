/*
 * Drives the assessment detail screen. registerEventReceivers sends the detail request for the
 * stored id, submitAssessment sends a submission, and onRequestSuccess routes each reply by its
 * request code. A loaded detail is shown in full and then as assessed or not assessed; a finished
 * submission posts a RefreshEvent and closes the hosting activity.
 */
package com.selsavex.zxpt.user.presenter.assessment;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.model.business.eventbus.refresh.RefreshEvent;
import com.selsavex.zxpt.user.model.json.assessment.AssessmentDetailModel;
import com.selsavex.zxpt.user.model.json.assessment.AssessmentItemModel;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.presenter.BasePresenter;

import java.util.ArrayList;

public class AssessmentDetailPresenter extends BasePresenter<AssessmentContract.AssessmentView> implements AssessmentContract.Presenter {

    /**
     * This is 0 until setAssessmentId is called, and registerEventReceivers sends whatever value it holds.
     */
    private int assessmentId;

    @Override
    public void registerEventReceivers() {
        handleIntent(RequestIntents.forAssessmentId(assessmentId));
    }

    public void setAssessmentId(int assessmentId) {
        this.assessmentId = assessmentId;
    }

    /**
     * Takes its own id argument rather than the stored field, so the submitted id can differ from
     * the loaded one.
     */
    public void submitAssessment(int assessmentId,ArrayList<String> images,ArrayList<AssessmentItemModel> items, String comment){
        handleIntent(RequestIntents.forAssessmentSubmit(assessmentId, images, items, comment));
    }

    @Override
    public void onRequestSuccess(ApiResponse apiResponse, Object data) {
        super.onRequestSuccess(apiResponse, data);
        // Replies that arrive after detachView are dropped, since the view is null then.
        if(getView() != null){
            // assessment detail loaded
            if(apiResponse.getRequestCode() == 75){
                // The cast relies on the detail request's data being an AssessmentDetailModel; any
                // other type throws ClassCastException.
                AssessmentDetailModel model = (AssessmentDetailModel) data;
                getView().showNormalViews(model);
                if(model.isAssessed()){
                    getView().showAlreadyAssessed(model);
                }else{
                    getView().showNotAssessed(model);
                }
            }

            // assessment submitted
            if(apiResponse.getRequestCode() == 77){
                EventBusHelper.post(new RefreshEvent());
                // getActivity only returns an activity when the view is a BaseFragment.
                getActivity().finish();
            }
        }
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }
}

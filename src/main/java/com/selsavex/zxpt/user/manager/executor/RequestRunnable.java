/*
 * Turns one request Intent into one network request and runs it on the calling thread. run reads
 * the integer action from the "intent.extra.REQUEST_ACTION" extra, picks a new request object in
 * the switch, hands it the action number and the intent, and then calls execute. Each run builds
 * its own request object, so runnables never share a request instance. An action number that no
 * case covers is reported by throwing InitializationNotCompleteException rather than being skipped
 * silently.
 */
package com.selsavex.zxpt.user.manager.executor;

import android.content.Intent;

import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.api.request.house.DesignerContactRequest;
import com.selsavex.zxpt.user.api.request.house.HouseAssistantRequest;
import com.selsavex.zxpt.user.api.request.house.HouseSearchRequest;
import com.selsavex.zxpt.user.complaint.ComplaintDetailRequest;
import com.selsavex.zxpt.user.complaint.ComplaintEvaluateRequest;
import com.selsavex.zxpt.user.complaint.ComplaintListRequest;
import com.selsavex.zxpt.user.complaint.ComplaintProgressRequest;
import com.selsavex.zxpt.user.complaint.ComplaintReplyRequest;
import com.selsavex.zxpt.user.complaint.ComplaintStatusRequest;
import com.selsavex.zxpt.user.intent.request.decorate.CityListRequest;
import com.selsavex.zxpt.user.intent.request.decorate.DecorateFavorRequest;
import com.selsavex.zxpt.user.intent.request.decorate.DecorateOfferDetailRequest;
import com.selsavex.zxpt.user.intent.request.decorate.DecorateOfferRequest;
import com.selsavex.zxpt.user.intent.request.designer.DesignerAssessmentRequest;
import com.selsavex.zxpt.user.intent.request.designer.DesignerCallRequest;
import com.selsavex.zxpt.user.intent.request.designer.DesignerCaseDetailRequest;
import com.selsavex.zxpt.user.intent.request.designer.DesignerCaseListRequest;
import com.selsavex.zxpt.user.intent.request.designer.DesignerInfoRequest;
import com.selsavex.zxpt.user.request.exhibition.ExhibitionHallInfoRequest;
import com.selsavex.zxpt.user.homepage.ApplyDesignerRequest;
import com.selsavex.zxpt.user.homepage.HomepageRequest;
import com.selsavex.zxpt.user.homepage.RedCheckRequest;
import com.selsavex.zxpt.user.house.ConfirmHouseRequest;
import com.selsavex.zxpt.user.house.HouseListRequest;
import com.selsavex.zxpt.user.house.HouseUploadRequest;
import com.selsavex.zxpt.user.intent.request.house.HouseInfoListRequest;
import com.selsavex.zxpt.user.intent.request.house.HouseOpenCheckRequest;
import com.selsavex.zxpt.user.intent.request.house.HouseStartRequest;
import com.selsavex.zxpt.user.intent.request.house.MyHouseInfoRequest;
import com.selsavex.zxpt.user.request.insurance.InsuranceBindRequest;
import com.selsavex.zxpt.user.request.insurance.InsuranceInfoRequest;
import com.selsavex.zxpt.user.api.log.LogSaveRequest;
import com.selsavex.zxpt.user.api.login.CaptchaRefreshRequest;
import com.selsavex.zxpt.user.api.login.CaptchaSendRequest;
import com.selsavex.zxpt.user.api.login.LoginRequest;
import com.selsavex.zxpt.user.api.login.LogoutRequest;
import com.selsavex.zxpt.user.api.login.TokenRefreshRequest;
import com.selsavex.zxpt.user.api.request.node.CommitNodeInspectionRequest;
import com.selsavex.zxpt.user.api.request.node.NodeQaRequest;
import com.selsavex.zxpt.user.api.request.node.ProcessComplaintListRequest;
import com.selsavex.zxpt.user.api.request.node.ProjectStagesV11Request;
import com.selsavex.zxpt.user.request.personalservice.PersonalServiceRequest;
import com.selsavex.zxpt.user.api.profile.UserProfileGetRequest;
import com.selsavex.zxpt.user.api.profile.UserProfileSaveRequest;
import com.selsavex.zxpt.user.project.MyProcessRequest;
import com.selsavex.zxpt.user.project.MySelfProjectsRequest;
import com.selsavex.zxpt.user.project.ProcessAttentionListRequest;
import com.selsavex.zxpt.user.project.ProcessAttentionRequest;
import com.selsavex.zxpt.user.project.ProjectNodesRequest;
import com.selsavex.zxpt.user.project.ProjectProgressEditRequest;
import com.selsavex.zxpt.user.project.ProjectStagesRequest;
import com.selsavex.zxpt.user.push.BindDeviceRequest;
import com.selsavex.zxpt.user.push.BindUserRequest;
import com.selsavex.zxpt.user.push.UnbindUserRequest;
import com.selsavex.zxpt.user.request.quotation.MyQuotationListRequest;
import com.selsavex.zxpt.user.request.quotation.QuestionUsefulRequest;
import com.selsavex.zxpt.user.request.quotation.QuotationReviewResultRequest;
import com.selsavex.zxpt.user.request.quotation.QuotationUploadRequest;
import com.selsavex.zxpt.user.houserequirement.AllRequirementRequest;
import com.selsavex.zxpt.user.houserequirement.AnswerQuestionRequest;
import com.selsavex.zxpt.user.houserequirement.CancelRequirementRequest;
import com.selsavex.zxpt.user.houserequirement.LabelQuestionRequest;
import com.selsavex.zxpt.user.houserequirement.QuestionFeedbackRequest;
import com.selsavex.zxpt.user.houserequirement.RequirementGroupRequest;
import com.selsavex.zxpt.user.houserequirement.RequirementLabelRequest;
import com.selsavex.zxpt.user.houserequirement.RequirementQuestionRequest;
import com.selsavex.zxpt.user.houserequirement.SaveQuestionRequest;
import com.selsavex.zxpt.user.houserequirement.SendRequirementRequest;
import com.selsavex.zxpt.user.houserequirement.UpdateRequirementLabelsRequest;
import com.selsavex.zxpt.user.request.rongcloud.RongCloudDesignerGroupRequest;
import com.selsavex.zxpt.user.request.rongcloud.RongCloudGroupNumberRequest;
import com.selsavex.zxpt.user.request.rongcloud.RongCloudGroupsRequest;
import com.selsavex.zxpt.user.request.rongcloud.RongCloudGroupsSyncRequest;
import com.selsavex.zxpt.user.request.rongcloud.RongCloudRegisterTokenRequest;
import com.selsavex.zxpt.user.request.rongcloud.RongCloudServiceMessageRequest;
import com.selsavex.zxpt.user.request.rongcloud.RongCloudTokenRequest;
import com.selsavex.zxpt.user.request.rongcloud.RongGroupRequest;
import com.selsavex.zxpt.user.request.rongcloud.RongUserRequest;
import com.selsavex.zxpt.user.api.request.splash.SplashRequest;
import com.selsavex.zxpt.user.api.request.upgrade.VersionCheckRequest;
import com.selsavex.zxpt.user.intent.request.upload.UploadImageListRequest;
import com.selsavex.zxpt.user.intent.request.upload.UploadImageRequest;
import com.selsavex.zxpt.user.exception.InitializationNotCompleteException;

/**
 * One runnable serves one intent; run can be called more than once, and each call builds a fresh
 * request from the same intent.
 */
public class RequestRunnable implements Runnable {
    /**
     * The intent must be non-null by the time run starts, because its extra is read before
     * anything else.
     */
    private Intent intent;

    /**
     * Stores the intent without reading it, so a bad or missing action only shows up when run
     * executes.
     */
    public RequestRunnable(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void run() {
        // Starts as null so that an uncovered action number falls out of the switch as null and is
        // caught by the check below.
        ApiResponse request = null;
        // An intent that has no action extra yields 0, which no case handles, so it ends in the
        // exception below.
        int requestAction = intent.getIntExtra("intent.extra.REQUEST_ACTION", 0);

        // Logs the action number before the lookup, so the log shows it even when the lookup
        // fails.
        LogUtils.log("RequestSender requestAction==" + requestAction);

        // Picks the request that serves the action carried by the intent; the numbers are the
        // request ids of RequestIntents and the presenters.
        switch (requestAction) {
            // Cases 1 through 88 are all present with no gaps, and each one builds exactly one new
            // request and breaks. A new action id therefore needs its own case here as well as a
            // matching request class.
            case 1:
                request = new CaptchaSendRequest();
                break;
            case 2:
                request = new LoginRequest();
                break;
            case 3:
                request = new InsuranceInfoRequest();
                break;
            case 4:
                request = new InsuranceBindRequest();
                break;
            case 5:
                request = new CityListRequest();
                break;
            case 6:
                request = new HomepageRequest();
                break;
            case 7:
                request = new DecorateOfferRequest();
                break;
            case 8:
                request = new RongCloudGroupsSyncRequest();
                break;
            case 9:
                request = new RongCloudServiceMessageRequest();
                break;
            case 10:
                request = new RongUserRequest();
                break;
            case 11:
                request = new LogoutRequest();
                break;
            case 12:
                request = new RongGroupRequest();
                break;
            case 13:
            // Case 13 falls through to case 14, so both ids get a VersionCheckRequest. The two are
            // told apart only by the number passed to setRequestAction below.
            case 14:
                request = new VersionCheckRequest();
                break;
            case 15:
                request = new LogSaveRequest();
                break;
            case 16:
                request = new RongCloudRegisterTokenRequest();
                break;
            case 17:
                request = new DesignerInfoRequest();
                break;
            case 18:
                request = new UploadImageRequest();
                break;
            case 19:
                request = new BindDeviceRequest();
                break;
            case 20:
                request = new UnbindUserRequest();
                break;
            case 21:
                request = new BindUserRequest();
                break;
            case 22:
                request = new HouseSearchRequest();
                break;
            case 23:
                request = new HouseListRequest();
                break;
            case 24:
                request = new UserProfileGetRequest();
                break;
            // Cases 25 to 28 all build a UserProfileSaveRequest. For example, action 27 gives a
            // UserProfileSaveRequest whose request action is 27.
            case 25:
            case 26:
            case 27:
            case 28:
                request = new UserProfileSaveRequest();
                break;
            case 29:
                request = new HouseUploadRequest();
                break;
            case 30:
                request = new ConfirmHouseRequest();
                break;
            case 31:
                request = new RequirementGroupRequest();
                break;
            case 32:
                request = new UpdateRequirementLabelsRequest();
                break;
            case 33:
                request = new HouseOpenCheckRequest();
                break;
            case 34:
                request = new MyHouseInfoRequest();
                break;
            case 35:
                request = new TokenRefreshRequest();
                break;
            case 36:
                request = new RequirementLabelRequest();
                break;
            case 37:
                request = new HouseAssistantRequest();
                break;
            case 38:
                request = new UploadImageListRequest();
                break;
            case 39:
                request = new HouseStartRequest();
                break;
            case 40:
                request = new HouseInfoListRequest();
                break;
            case 41:
                request = new RedCheckRequest();
                break;
            case 42:
                request = new DesignerCallRequest();
                break;
            case 43:
                request = new ExhibitionHallInfoRequest();
                break;
            case 44:
                request = new RongCloudDesignerGroupRequest();
                break;
            case 45:
                request = new DecorateOfferDetailRequest();
                break;
            case 46:
                request = new DecorateFavorRequest();
                break;
            case 47:
                request = new ApplyDesignerRequest();
                break;
            case 48:
                request = new AllRequirementRequest();
                break;
            case 49:
                request = new DesignerContactRequest();
                break;
            case 50:
                request = new SplashRequest();
                break;
            case 51:
                request = new RequirementQuestionRequest();
                break;
            case 52:
                request = new SaveQuestionRequest();
                break;
            case 53:
                // Not the same class as case 51: this RequirementQuestionRequest is named with its
                // full package because the imported one in houserequirement already has that
                // simple name.
                request = new com.selsavex.zxpt.user.api.requirement.RequirementQuestionRequest();
                break;
            case 54:
                request = new ComplaintListRequest();
                break;
            case 55:
                request = new ProjectStagesRequest();
                break;
            case 56:
                request = new ComplaintProgressRequest();
                break;
            case 57:
                request = new ProjectNodesRequest();
                break;
            case 58:
                request = new ComplaintStatusRequest();
                break;
            case 59:
                request = new QuotationReviewResultRequest();
                break;
            case 60:
                request = new QuestionUsefulRequest();
                break;
            case 61:
                request = new QuotationUploadRequest();
                break;
            case 62:
                request = new SendRequirementRequest();
                break;
            case 63:
                request = new LabelQuestionRequest();
                break;
            case 64:
                request = new MyQuotationListRequest();
                break;
            case 65:
                request = new AnswerQuestionRequest();
                break;
            case 66:
                request = new CancelRequirementRequest();
                break;
            case 67:
                request = new QuestionFeedbackRequest();
                break;
            case 68:
                request = new ProcessAttentionRequest();
                break;
            case 69:
                request = new MyProcessRequest();
                break;
            case 70:
                request = new PersonalServiceRequest();
                break;
            case 71:
                request = new DesignerCaseListRequest();
                break;
            case 72:
                request = new RongCloudTokenRequest();
                break;
            case 73:
                request = new ProcessComplaintListRequest();
                break;
            case 74:
                request = new ProjectStagesV11Request();
                break;
            case 75:
                request = new NodeQaRequest();
                break;
            case 76:
                request = new DesignerCaseDetailRequest();
                break;
            case 77:
                request = new CommitNodeInspectionRequest();
                break;
            case 78:
                request = new RongCloudGroupsRequest();
                break;
            case 79:
                request = new DesignerAssessmentRequest();
                break;
            case 80:
                request = new ProcessAttentionListRequest();
                break;
            case 81:
                request = new ProjectProgressEditRequest();
                break;
            case 82:
                // A second ProjectProgressEditRequest, from the intent.request.progress package
                // and named in full, as opposed to the imported project one used for case 81.
                request = new com.selsavex.zxpt.user.intent.request.progress.ProjectProgressEditRequest();
                break;
            case 83:
                request = new RongCloudGroupNumberRequest();
                break;
            case 84:
                request = new ComplaintDetailRequest();
                break;
            case 85:
                request = new ComplaintEvaluateRequest();
                break;
            case 86:
                request = new ComplaintReplyRequest();
                break;
            case 87:
                request = new CaptchaRefreshRequest();
                break;
            case 88:
                request = new MySelfProjectsRequest();
                break;
            // Reached only for values below 1 or above 88, such as 0 from a missing extra, a
            // negative number, or 89.
            default:
                break;
        }

        // Any action without a request ends here. For example, action 89 throws "there is action:
        // 89 doesn't had request obj" before any request is set up.
        if (request == null) {
            throw new InitializationNotCompleteException("there is action: " + requestAction + " doesn't had request obj");
        }

        // Passing the raw number lets a request that serves several ids, such as those for 13/14
        // or 25–28, know which one it was built for.
        request.setRequestAction(requestAction);
        // The request reads its parameters from the intent only after its action number has been
        // set.
        request.applyIntent(intent);
        // The request is sent on the current thread, so run returns only after execute returns.
        request.execute();
    }
}

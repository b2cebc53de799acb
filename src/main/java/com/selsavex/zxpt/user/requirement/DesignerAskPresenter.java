/*
 * Handles asking a designer a question. askDesigner stores the designer's name and requests a chat
 * group. On success under code 44, a group-type result sends an IM group message naming the
 * designer and reports the send outcome to the view. A user-type result asks the view to offer
 * designer selection, which selectDesigner follows up under code 47. Failures of either request
 * reach the view's fail methods, and registering receivers loads all requirements.
 */
package com.selsavex.zxpt.user.requirement;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.rongcloud.RongMessageSender;
import com.selsavex.zxpt.user.model.json.rongcloud.RongCloudChatModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class DesignerAskPresenter extends BasePresenter<DesignerContract.DesignerView> implements
        DesignerContract.DesignerPresenterApi {

    /**
     * Read when the 44 response arrives, so a second askDesigner before then changes the name in
     * the message.
     */
    private String designerName;

    @Override
    public void registerEventReceivers() {
        handleIntent(RequestIntents.forAllRequirements());
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }

    @Override
    public void onRequestFailure(ApiResponse apiResponse, RequestFailure requestFailure) {
        super.onRequestFailure(apiResponse, requestFailure);
        if (getView() != null) {
            if (apiResponse.getRequestCode() == 44) {
                getView().askDesignerFail();
            } else if (47 == apiResponse.getRequestCode()) {
                getView().selectDesignerFail();
            }
        }
    }

    @Override
    public void onRequestSuccess(ApiResponse apiResponse, Object result) {
        super.onRequestSuccess(apiResponse, result);
        if (getView() != null) {
            // Under code 44 the result is cast to RongCloudChatModel. A result that is neither
            // group nor user type leaves the view unchanged.
            if (44 == apiResponse.getRequestCode()) {
                // 向设计师提问API成功
                RongCloudChatModel model = (RongCloudChatModel) result;

                // 向指定设计师发送信息
                if (model.isGroupType()) {
                    // In these presenters, type 2 goes with group ids and type 1 with a user id.
                    // Sending is disabled while PREF_QUOTATION_CONSTR_CHECK is true.
                    new RongMessageSender.Builder().setConversationType(2)
                            .setTargetId(model.getTargetId())
                            .setContent(ResourceUtils.getString(R.string.send_msg_to_designer, designerName))
                            .setSendEnabled(!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_QUOTATION_CONSTR_CHECK))
                            .setCallback(new RongMessageSender.SendCallback() {
                                @Override
                                public void onError() {
                                    // The view is checked again in each result, as it may have
                                    // detached by the time the sender reports.
                                    if (getView() != null) {
                                        getView().askDesignerFail();
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    if (getView() != null) {
                                        getView().toastAskSuccess();
                                    }
                                }
                            })
                            .build()
                            .send();

                } else if (model.isUserType()) {
                    // 三人组不存在的情况下，提示选择指定的设计师
                    getView().showSelectDesignerDialog();
                }
            } else if (47 == apiResponse.getRequestCode()) {
                // 选择指定的设计师API成功之后，调用现在通知已选成功
                getView().selectDesignerSuccess();
            }
        }
    }

    /**
     * 向指定设计师发起提问
     */
    public void askDesigner(String designer) {
        this.designerName = designer;
        handleIntent(RequestIntents.forDesignerChatGroup());
    }

    /**
     * 选择指定设计师提问 联网请求
     */
    public void selectDesigner(String designerId) {
        handleIntent(RequestIntents.forApplyDesignerContent(designerId));
    }
}

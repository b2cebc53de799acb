/*
 * Loads the question labels for a label type when receivers are registered, sends question
 * messages and the question list, and finishes the screen once the save succeeds. If a
 * help-question label was chosen, sendQuestionMessages sends the keyword as an IM message to each
 * locally stored friend group, or to the steward user when none exist. The question list request
 * is sent either way. A code 52 success shows a saved toast and finishes the activity, and
 * sendMessage sends a free-form message.
 */
package com.selsavex.zxpt.user.requirement;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.database.region.FriendGroupTable;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.rongcloud.RongMessageSender;
import com.selsavex.zxpt.user.model.json.rongcloud.FriendGroupModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;

import java.util.ArrayList;
import java.util.List;

public class RequirementSavePresenter extends BasePresenter<BaseView> implements ContractMarker {

    /**
     * Used only by registerEventReceivers. Set it through setLabelType before registration, or 0
     * is queried.
     */
    private int labelType;

    @Override
    public void registerEventReceivers() {

        // 根据labelType拿到对应的标签接口
        handleIntent(RequestIntents.forQuestionId(labelType));
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    /**
     * The labelType parameter is separate from the field and leaves it unchanged. Labels are
     * matched by their displayed text.
     */
    public void sendQuestionMessages(int labelType, String keyword, ArrayList<String> labelViewList) {
        // 询问是否是装修施工系问题
        if (labelViewList.contains(ResourceUtils.getString(R.string.need_help_question1)) ||
                labelViewList.contains(ResourceUtils.getString(R.string.need_help_question2)) ||
                labelViewList.contains(ResourceUtils.getString(R.string.need_help_question3)) ||
                labelViewList.contains(ResourceUtils.getString(R.string.need_help_question4))) {

            List<FriendGroupModel> friendGroupModels = FriendGroupTable.queryAll();
            // One type 2 message goes to each group. A null or empty table falls back to a single
            // type 1 message to the steward.
            if (friendGroupModels != null && ! friendGroupModels.isEmpty()) {
                for (FriendGroupModel friendGroupModel : friendGroupModels) {
                    new RongMessageSender.Builder()
                            .setConversationType(2)
                            .setTargetId(friendGroupModel.getGroupId())
                            .setSendEnabled(!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_QUOTATION_CONSTR_CHECK))
                            .setContent(ResourceUtils.getString(R.string.rong_chat_question_msg, keyword)).build().send();
                }
            } else {
                new RongMessageSender.Builder()
                        .setConversationType(1)
                        .setTargetId(AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_STEWARD_RONG_USER_ID))
                        .setSendEnabled(!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_QUOTATION_CONSTR_CHECK))
                        .setContent(ResourceUtils.getString(R.string.rong_chat_question_msg, keyword)).build().send();
            }
        }

        handleIntent(RequestIntents.forQuestionList(labelType, labelViewList));
    }

    @Override
    public void onRequestSuccess(ApiResponse apiResponse, Object result) {
        super.onRequestSuccess(apiResponse, result);
        if (apiResponse.getRequestCode() == 52) {
            // The toast shows even with the view gone, but the activity is finished only while the
            // view is attached.
            ToastUtils.show(R.string.save_success);
            if (getView() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * 发送自定义消息
     */
    public void sendMessage(String customChatId, String customChatContent, int customChatType) {
        // The caller picks the conversation type. Unlike the other sends in these presenters,
        // setShowName is turned on.
        new RongMessageSender.Builder()
                .setConversationType(customChatType)
                .setTargetId(customChatId)
                .setContent(customChatContent)
                .setShowName(true)
                .setSendEnabled(!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_QUOTATION_CONSTR_CHECK))
                .build()
                .send();
    }
}

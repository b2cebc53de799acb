/*
 * Submits one step of the question flow. When the chosen labels include any of four help-question
 * strings, the keyword is sent as an IM message to each locally stored friend group, or to the
 * steward user if there are none. The question index request follows in every case. A code 65
 * success moves the view to the done fragment or the next one, depending on the flag stored by the
 * latest submit.
 */
package com.selsavex.zxpt.user.requirement;

import com.selsavex.utils.ResourceUtils;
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

import java.util.ArrayList;
import java.util.List;

public class QuestionFlowPresenter extends BasePresenter<QuestionFlowContract.QuestionFlowView> {
    /**
     * Set by submitQuestion and read when the response arrives, so an overlapping submit decides
     * which fragment comes next.
     */
    private boolean isDoneStep;

    /**
     * 发送问题到index和IM
     */
    public void submitQuestion(int labelId, String keyword, ArrayList<String> labelViewList, int pageKey, boolean isDoneStep) {
        this.isDoneStep = isDoneStep;

        // 询问是否是装修施工问题
        if (labelViewList.contains(ResourceUtils.getString(R.string.need_help_question1)) ||
                labelViewList.contains(ResourceUtils.getString(R.string.need_help_question2)) ||
                labelViewList.contains(ResourceUtils.getString(R.string.need_help_question3)) ||
                labelViewList.contains(ResourceUtils.getString(R.string.need_help_question4))) {
            // Each group gets its own message as conversation type 2. A null or empty table falls
            // back to one type 1 message to the steward's user id.
            List<FriendGroupModel> friendGroupModels = FriendGroupTable.queryAll();
            if (friendGroupModels != null && ! friendGroupModels.isEmpty()) {
                for (FriendGroupModel friendGroupModel : friendGroupModels) {
                    new RongMessageSender.Builder().setTargetId(friendGroupModel.getGroupId())
                            .setContent(ResourceUtils.getString(R.string.rong_chat_question_msg, keyword))
                            .setConversationType(2)
                            .setSendEnabled(!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_QUOTATION_CONSTR_CHECK))
                            .build()
                            .send();
                }
            } else {
                new RongMessageSender.Builder().setConversationType(1)
                        .setTargetId(AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_STEWARD_RONG_USER_ID))
                        .setContent(ResourceUtils.getString(R.string.rong_chat_question_msg, keyword))
                        .setSendEnabled(!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_QUOTATION_CONSTR_CHECK))
                        .build()
                        .send();
            }

        }

        // Sent right after the messages without waiting for them, since the sends here have no
        // callback.
        handleIntent(RequestIntents.forQuestionIndex(labelId, labelViewList, pageKey));
    }

    @Override
    public void onRequestSuccess(ApiResponse apiResponse, Object result) {
        super.onRequestSuccess(apiResponse, result);
        if (apiResponse.getRequestCode() == 65) {
            if (! isViewDetached()) {
                // 继续下一题
                if (isDoneStep) {
                    getView().nextDoneFragment();
                } else {
                    getView().nextFragment();
                }
            }
        }
    }
}

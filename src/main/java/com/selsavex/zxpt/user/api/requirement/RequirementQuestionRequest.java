/*
 * Looks up a question by id with a GET and reports its name and chat id through the event bus as a
 * QNameEvent. Every outcome posts exactly one event. Both values are null on failure or when the
 * response holds no question.
 */
package com.selsavex.zxpt.user.api.requirement;

import android.content.Intent;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.model.business.eventbus.event.qname.QNameEvent;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementQuestionModel;

/**
 * 根据问题id获取问题详情和聊天对话ID
 */

public class RequirementQuestionRequest extends ApiResponse<RequirementQuestionModel> {
    private int questionId;

    @Override
    public void readArguments(Intent intent) {
        // A missing extra gives -1, which goes into the path unchanged, e.g.
        // my-house/question/get/-1.
        questionId = intent.getIntExtra("intent.extra.notify3.qid", -1);
    }

    @Override
    protected void onFailure(RequestFailure error) {
        EventBusHelper.post(new QNameEvent(null, null));
    }

    @Override
    protected void onSuccess(RequirementQuestionModel model) {
        if (model.getQuestion() != null) {
            EventBusHelper.post(new QNameEvent(model.getQuestion().getQuestionName(), model.getRongChatId()));
        }else {
            EventBusHelper.post(new QNameEvent(null, null));
        }
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "my-house/question/get/" + questionId;
    }
}

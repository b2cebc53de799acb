/*
 * Lets the presenter move the question flow to its next fragment or its done fragment.
 */
package com.selsavex.zxpt.user.requirement;

import com.selsavex.zxpt.user.presenter.BaseView;

/**
 * 需求管理下的Index问题，提交问题-问题流程
 **/
public class QuestionFlowContract {

    public interface QuestionFlowView extends BaseView {

        void nextFragment();

        void nextDoneFragment();
    }
}

/*
 * View callbacks for the feedback screen: cancelling and feedback success.
 */
package com.selsavex.zxpt.user.requirement;

import com.selsavex.zxpt.user.presenter.BaseView;

public class FeedbackContract {

    public interface FeedbackView extends BaseView {

        void cancel();

        void feedbackSuccess();
    }
}

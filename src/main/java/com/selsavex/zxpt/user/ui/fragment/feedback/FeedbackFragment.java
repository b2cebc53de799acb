/*
 * Needs initView to run first, since it opens the default Umeng conversation and finds the input
 * view that send relies on. send is public and has no click binding in this class.
 */
package com.selsavex.zxpt.user.ui.fragment.feedback;

import android.text.TextUtils;
import android.view.View;

import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.view.feedback.CleanableTextView;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

/**
 * Feedback entry screen. send() checks the input, sends it through the Umeng feedback conversation
 * and closes the screen.
 */
public class FeedbackFragment extends BaseFragment {

    private Conversation mConversation;
    private CleanableTextView mFeedBackCtv;

    public static FeedbackFragment getInstance() {
        FeedbackFragment feedbackFragment = new FeedbackFragment();

        return feedbackFragment;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initView(View contentView) {
        mConversation = new FeedbackAgent(getActivity()).getDefaultConversation();
        mFeedBackCtv = (CleanableTextView) contentView.findViewById(R.id.tv_feedback_input);
        mFeedBackCtv.setHint(R.string.feedback_hint);
    }

    public void send() {
        // Whitespace-only input counts as empty: the field shakes, a toast shows, and nothing is
        // sent or closed.
        if (TextUtils.isEmpty(mFeedBackCtv.getText().trim())) {
            mFeedBackCtv.setShakeAnimation();
            ToastUtils.show(R.string.feedback_check);
        } else {
            // The trimmed text is added as a user reply, then sync pushes the conversation before
            // the activity is finished.
            mConversation.addUserReply(mFeedBackCtv.getText().trim());
            mConversation.sync();
            finishActivity();
        }
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }
}

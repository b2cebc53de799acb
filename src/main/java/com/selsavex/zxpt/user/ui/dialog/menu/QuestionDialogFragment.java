/*
 * Menu-style dialog that lists preset questions and reports the chosen one to a listener.
 * getInstance packs the list into the arguments, initArgumentsData reads it back, and initView
 * builds one tappable row per question with a divider under each. Tapping a row or the
 * other-question entry passes the text (empty for other) to QuestionResultListener and dismisses;
 * with no listener set those taps leave the dialog open. The close icon dismisses without a
 * callback.
 */
package com.selsavex.zxpt.user.ui.dialog.menu;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.DensityUtil;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.view.dialog.menu.BaseMenuDialogFragment;
import com.selsavex.zxpt.user.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionDialogFragment extends BaseMenuDialogFragment {

    @BindView(R.id.layout_question)
    LinearLayout mLayoutQuestion;

    private List<String> mQuestionList;
    private QuestionResultListener mResultListener;

    public void setResultListener(QuestionResultListener resultListener) {
        mResultListener = resultListener;
    }

    public interface QuestionResultListener {
        void getQuestion(String question);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_question;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        // Reads the list under the same key getInstance writes; createQuestionList iterates it, so
        // the argument is expected to be present.
        mQuestionList = bundle.getStringArrayList("intent.extra.QUESTION");
    }

    @Override
    protected void initView(View view) {
        createQuestionList();
    }

    private void createQuestionList() {
        // Rows are full width and 42dp tall, converted to pixels for the current density; dividers
        // are full width and exactly 1px tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(42.0F));
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // Clearing first means a repeated initView rebuilds the list instead of appending
        // duplicate rows.
        mLayoutQuestion.removeAllViews();
        // Each question adds a row and then a divider, in list order, so n questions add 2n
        // children, including a divider under the last row.
        for (String question : mQuestionList) {
            TextView textView = new TextView(getActivity());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ResourceUtils.getColor(R.color.black_333333));
            // The three-character prefix of space, middle dot and space is what
            // SendMessageListener strips again, so both places must change together.
            textView.setText(" \u00b7 " + question);
            mLayoutQuestion.addView(textView, layoutParams);
            View view = new View(getActivity());
            view.setBackgroundResource(R.color.gray_DDDDDD);
            mLayoutQuestion.addView(view, layoutParams1);
            // One listener class serves every row and reads the question back from the row's text
            // rather than capturing it.
            textView.setOnClickListener(new SendMessageListener());
        }
    }

    @OnClick(R.id.iv_close)
    void closeClick() {
        dismissDialog();
    }

    @OnClick(R.id.tv_other_question)
    void otherQuestionOnClick() {
        if (mResultListener != null) {
            // An empty string tells the listener the user wants a question that is not in the
            // list.
            mResultListener.getQuestion("");
            dismissDialog();
        }
    }

    private class SendMessageListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only rows built in createQuestionList get this listener, so the cast holds; row text
            // " · How long?" becomes "How long?" after substring(3).
            TextView textView = (TextView) v;
            // strip the " · " prefix added in createQuestionList
            String text = textView.getText().toString().substring(3, textView.getText().length());
            if (mResultListener != null) {
                mResultListener.getQuestion(text);
                dismissDialog();
            }
        }
    }

    public static QuestionDialogFragment getInstance(List<String> questionList) {
        QuestionDialogFragment instance = new QuestionDialogFragment();

        Bundle arguments = new Bundle();
        // The cast needs an ArrayList from the caller; any other List implementation throws
        // ClassCastException here.
        arguments.putStringArrayList("intent.extra.QUESTION", (ArrayList<String>) questionList);

        instance.setArguments(arguments);
        return instance;
    }
}

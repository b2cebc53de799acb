/*
 * Shows the members of a chat in a four-column grid. The chat id is read from the launching intent
 * and handed to TextPresenter. The loaded result arrives in showPageView as a MemberModel, which
 * fills the adapter and reports the member count to an optional title listener. A separate row
 * opens the complaint list.
 */
package com.selsavex.zxpt.user.ui.fragment.rong;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.rongcloud.MemberModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.text.TextPresenter;
import com.selsavex.zxpt.user.presenter.text.TextPresenterView;
import com.selsavex.zxpt.user.ui.adapter.rong.MemberAdapter;
import com.selsavex.zxpt.user.ui.fragment.common.PageNetworkFragment;

public class ConversationMemberFragment extends PageNetworkFragment implements TextPresenterView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String mChatId;

    private MemberAdapter mMemberAdapter;

    /**
     * Optional and null until setListener is called; while null, the member count is not reported.
     */
    private OnTitleChangeListener mListener;

    public void setListener(OnTitleChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_conversation_member;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mChatId = intent.getStringExtra("intent.extra.CHAT_TO_ID");
    }

    @Override
    protected void initView(View view) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }

    @Override
    protected BasePresenter createPresenter() {
        // Uses whatever mChatId holds at this moment, so it relies on initData having run first;
        // otherwise the presenter receives null.
        return new TextPresenter(mChatId);
    }

    @Override
    public void showPageView(Object object) {
        // The page result must be a MemberModel; any other type throws ClassCastException here.
        MemberModel memberModel = (MemberModel) object;
        // Each result creates a new adapter that replaces the previous one instead of updating it.
        mMemberAdapter = new MemberAdapter(getActivity(), memberModel.getMemberList());
        mRecyclerView.setAdapter(mMemberAdapter);
        if (mListener != null) {
            mListener.onTitleChange(memberModel.getMemberList().size());
        }
    }

    @OnClick(R.id.layout_my_complaint)
    void navToComplaint() {
        ActivityNavigator.getInstance().openComplaintList(getActivity());
    }

    public interface OnTitleChangeListener {
        void onTitleChange(int size);
    }
}

/*
 * Shows the member list of a group chat and updates the toolbar title from the fragment's reports.
 * CommonActivity hosts the fragment that getShowFragment returns, and that fragment has this
 * activity registered as its title listener. initView first shows the bare conversation name, and
 * onTitleChange later replaces it with a formatted title that carries the member count.
 */
package com.selsavex.zxpt.user.ui.activity.rong;

import android.content.Context;
import android.content.Intent;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.rong.ConversationMemberFragment;

public class ConversationMemberActivity extends CommonActivity implements ConversationMemberFragment.OnTitleChangeListener {
    private String mTitle;

    /**
     * Uses the same extra keys as ConversationActivity. Only the name extra is read in this class.
     */
    public static Intent getCallingIntent(Context context, String targetId, String title) {
        Intent intent = new Intent(context, ConversationMemberActivity.class);
        intent.putExtra("intent.extra.CHAT_TO_ID", targetId);
        intent.putExtra("intent.extra.CHAT_TO_NAME", title);
        return intent;
    }

    @Override
    protected BaseFragment getShowFragment() {
        ConversationMemberFragment fragment = new ConversationMemberFragment();
        fragment.setListener(this);
        return fragment;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mTitle = intent.getStringExtra("intent.extra.CHAT_TO_NAME");
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(mTitle);
    }

    @Override
    public void onTitleChange(int count) {
        // The member_title resource is formatted with the conversation name and the count. For
        // example, a count of 5 fills both the name and 5 into that string.
        setToolbarTitle(ResourceUtils.getString(R.string.member_title, mTitle, count));
    }
}

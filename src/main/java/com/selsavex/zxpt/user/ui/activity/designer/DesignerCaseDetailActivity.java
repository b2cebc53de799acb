/*
 * Shows one designer case with a button that opens a chat with the designer. initData keeps the
 * designer id from the launch extras, and a click on the chat button uses it to look up a locally
 * stored group and open a conversation. The fragment reports title changes back through
 * onTitleChange, which overwrites the static title set in initView.
 */
package com.selsavex.zxpt.user.ui.activity.designer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.database.region.FriendGroupTable;
import com.selsavex.zxpt.user.model.json.rongcloud.FriendGroupModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.designer.DesignerCaseDetailFragment;

public class DesignerCaseDetailActivity extends BaseActivity implements DesignerCaseDetailFragment.OnToolbarChangeListener {

    /**
     * Read from the launch intent in initData; it is null if the extra was absent, and the chat
     * click uses it as the group id for both the table lookup and the conversation.
     */
    private String mDesignerId;

    public static Intent getCallingIntent(Context context, int caseId, String designerId) {
        Intent intent = new Intent(context, DesignerCaseDetailActivity.class);
        intent.putExtra("intent.extra.DESIGNER_CASE_ID", caseId);
        intent.putExtra("intent.extra.DESIGNER_ID", designerId);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_designer_case_detail;
    }

    @Override
    protected void initData(Intent intent) {
        mDesignerId = intent.getStringExtra("intent.extra.DESIGNER_ID");
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.toolbar_designer_case_detail);
        setToolbarBackView();
        DesignerCaseDetailFragment fragment = new DesignerCaseDetailFragment();
        fragment.setListener(this);
        showFragment(fragment);
        findViewById(R.id.btn_nav_to_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The table is queried on every click, so the name reflects the stored rows at
                // that moment; when no row matches, an empty group name is passed on instead.
                FriendGroupModel model = FriendGroupTable.queryByGroupId(mDesignerId);
                String groupName = model != null ? model.getName() : "";
                // Opens the conversation with the application context, the designer id as target
                // and the looked-up name; the last argument is a fixed 2.
                ActivityNavigator.getInstance().openConversation(getApplication(), mDesignerId, groupName, 2);
            }
        });
    }

    @Override
    public void onTitleChange(String title) {
        setToolbarTitle(title);
    }
}

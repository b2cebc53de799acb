/*
 * Hosts CreateComplainFragment for a given node: the node id, node name and stage name go from
 * getCallingIntent into extras, initData copies them to fields, and getShowFragment passes all
 * three to the fragment.
 */
package com.selsavex.zxpt.user.ui.activity.complain;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.complain.CreateComplainFragment;

public class CreateComplainActivity extends CommonActivity {

    /**
     * These fields are set only in initData, so getShowFragment sees 0 and null until initData has
     * run.
     */
    private int mNodeId;
    private String mNodeName;
    private String mStageName;

    public static Intent getCallingIntent(Context context, int nodeId, String nodeName, String stageName) {
        Intent i = new Intent(context, CreateComplainActivity.class);
        i.putExtra("intent.extra.NODE_ID", nodeId);
        i.putExtra("intent.extra.NODE_NAME", nodeName);
        i.putExtra("intent.extra.STAGE_NAME", stageName);
        return i;
    }

    @Override
    protected BaseFragment getShowFragment() {
        return CreateComplainFragment.getInstance(mNodeId, mNodeName, mStageName);
    }

    @Override
    protected void initData(Intent intent) {
        // Missing extras give 0 for the id and null for both names.
        mNodeId = intent.getIntExtra("intent.extra.NODE_ID", 0);
        mNodeName = intent.getStringExtra("intent.extra.NODE_NAME");
        mStageName = intent.getStringExtra("intent.extra.STAGE_NAME");
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.toolbar_complain_create);
        setToolbarBackView();
    }
}

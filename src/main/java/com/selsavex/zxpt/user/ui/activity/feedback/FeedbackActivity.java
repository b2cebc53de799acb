/*
 * Hosts the feedback form in the common layout: the toolbar gets a title, back button and a
 * right-side submit image whose click calls send on the shown feedback fragment, and onCreate
 * locks the screen to portrait after the base setup.
 */
package com.selsavex.zxpt.user.ui.activity.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.feedback.FeedbackFragment;
import com.selsavex.zxpt.user.ui.widget.toolbar.ToolbarView;

public class FeedbackActivity extends BaseActivity {

    private FeedbackFragment mFeedbackFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, FeedbackActivity.class);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.toolbar_feedback);
        setToolbarBackView();
        // The submit listener reads mFeedbackFragment only on click, so assigning the field a few
        // lines later still leaves it set before any tap.
        setToolbarRight(R.drawable.btn_submit, new ToolbarView.OnToolbarRightClickListener() {
            @Override
            public void onToolbarRightClick() {
                mFeedbackFragment.send();
            }
        });
        mFeedbackFragment = FeedbackFragment.getInstance();
        showFragment(mFeedbackFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested after super.onCreate returns; on a device held in landscape the system may
        // recreate the activity in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}

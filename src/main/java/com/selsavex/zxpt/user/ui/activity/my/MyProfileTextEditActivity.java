/*
 * Single-field text editor for a profile value. The caller supplies the toolbar title, the
 * starting text and a hint through getCallingIntent, and initData reads them back. initView hands
 * the text and hint to a MyProfileTextEditFragment, whose confirm method runs when the toolbar's
 * submit icon is tapped.
 */
package com.selsavex.zxpt.user.ui.activity.my;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.my.MyProfileTextEditFragment;
import com.selsavex.zxpt.user.ui.widget.toolbar.ToolbarView;

public class MyProfileTextEditActivity extends BaseActivity {

    private String mToolbarTitle;
    private String mEtContent;
    private String mEtHint;

    private MyProfileTextEditFragment mFragment;

    public static Intent getCallingIntent(Context context, String toolbarTitle, String editTextContent, String editTextHint) {
        final Intent intent = new Intent(context, MyProfileTextEditActivity.class);
        intent.putExtra("intent.extra.TOOLBAR_TITLE", toolbarTitle);
        intent.putExtra("intent.extra.EDIT_TEXT_CONTENT", editTextContent);
        intent.putExtra("intent.extra.EDIT_TEXT_HINT", editTextHint);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initData(Intent intent) {
        mToolbarTitle = intent.getStringExtra("intent.extra.TOOLBAR_TITLE");
        mEtContent = intent.getStringExtra("intent.extra.EDIT_TEXT_CONTENT");
        // Any extra the caller left out comes back as null and is passed to the fragment as it is.
        mEtHint = intent.getStringExtra("intent.extra.EDIT_TEXT_HINT");
    }

    @Override
    protected void initView() {
        setToolbarTitle(mToolbarTitle);
        setToolbarBackView();
        setToolbarRight(R.drawable.btn_submit, new ToolbarView.OnToolbarRightClickListener() {
            @Override
            public void onToolbarRightClick() {
                // The listener is registered before mFragment is assigned below, so this check
                // keeps confirm from being called on a null field.
                if (mFragment != null) {
                    mFragment.confirm();
                }
            }
        });

        mFragment = MyProfileTextEditFragment.getInstance(mEtContent, mEtHint);
        showFragment(mFragment);
    }

}

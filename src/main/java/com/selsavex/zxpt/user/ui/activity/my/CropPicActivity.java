/*
 * Hosts a picture-cropping screen: getCallingIntent packs a toolbar title, an image file path and
 * a circle-preview flag into extras, and initData reads them back, closing the screen when no path
 * was given. initView then builds a CropPicFragment from the path and flag and wires the toolbar's
 * submit icon to its save method.
 */
package com.selsavex.zxpt.user.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.my.CropPicFragment;
import com.selsavex.zxpt.user.ui.widget.toolbar.ToolbarView;

public class CropPicActivity extends BaseActivity {

    private String mToolbarTitle;
    private String mFilePath;
    private boolean mIsCircle;
    private CropPicFragment mFragment;

    /**
     * The extra keys written here must match the ones initData reads, and the flag is passed on
     * unchanged to CropPicFragment.getInstance.
     */
    public static Intent getCallingIntent(Context context, String toolbarTitle, String filePath, boolean isCircle) {
        final Intent intent = new Intent(context, CropPicActivity.class);
        intent.putExtra("intent.extra.TOOLBAR_TITLE", toolbarTitle);
        intent.putExtra("intent.extra.FILE_PATH", filePath);
        intent.putExtra("intent.extra.PREVIEW_IS_CIRCLE", isCircle);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initData(Intent intent) {
        mToolbarTitle = intent.getStringExtra("intent.extra.TOOLBAR_TITLE");
        mFilePath = intent.getStringExtra("intent.extra.FILE_PATH");
        // A launch without this extra defaults to false.
        mIsCircle = intent.getBooleanExtra("intent.extra.PREVIEW_IS_CIRCLE", false);

        // TextUtils.isEmpty is true for both null and an empty string, so a launch with no path,
        // or with "", finishes the activity.
        if (TextUtils.isEmpty(mFilePath)) {
            finish();
        }
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(mToolbarTitle);
        setToolbarRight(R.drawable.btn_submit, new ToolbarView.OnToolbarRightClickListener() {
            @Override
            public void onToolbarRightClick() {
                // mFragment is assigned further down in this method, so a tap made after initView
                // has run calls save() on the fragment created there.
                mFragment.save();
            }
        });
        mFragment = CropPicFragment.getInstance(mFilePath, mIsCircle);
        showFragment(mFragment);
    }

}

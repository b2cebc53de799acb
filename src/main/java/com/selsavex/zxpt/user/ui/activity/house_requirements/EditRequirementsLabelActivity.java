/*
 * Hosts the label-editing fragment under a toolbar whose left icon closes the screen without
 * saving anything and whose right icon asks the fragment to update its labels.
 */
package com.selsavex.zxpt.user.ui.activity.house_requirements;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.house_requirements.EditRequirementsLabelFragment;
import com.selsavex.zxpt.user.ui.widget.toolbar.ToolbarView;

public class EditRequirementsLabelActivity extends BaseActivity {
    /**
     * Kept so that the toolbar's right-click handler can reach the fragment created in initView.
     */
    private EditRequirementsLabelFragment mFragment;

    public static Intent getNavIntent(Context context) {
        return new Intent(context, EditRequirementsLabelActivity.class);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_edit_requirements_label;
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.toolbar_edit_lables);
        setToolbarLeft(R.drawable.label_edit_cancel, new ToolbarView.OnToolbarLeftClickListener() {
            @Override
            public void onToolbarLeftClick() {
                finish();
            }
        });
        setToolbarRight(R.drawable.label_edit_complete, new ToolbarView.OnToolbarRightClickListener() {
            @Override
            public void onToolbarRightClick() {
                // Guards against a click arriving before initView has assigned the fragment; the
                // activity stays open after asking for the update.
                if (mFragment != null) {
                    mFragment.updateLabels();
                }
            }
        });
        mFragment = EditRequirementsLabelFragment.getInstance();
        showFragment(mFragment);
    }
}

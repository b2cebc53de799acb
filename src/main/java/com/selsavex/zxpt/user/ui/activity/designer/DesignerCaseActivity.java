/*
 * Shows a designer's case list and lets its fragment rename the toolbar. getShowFragment creates
 * the fragment and registers this activity as its listener, so each onTitleChange call replaces
 * the static title set in initView with a formatted string built from the count the fragment
 * reports.
 */
package com.selsavex.zxpt.user.ui.activity.designer;

import android.content.Context;
import android.content.Intent;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.designer.DesignerCaseFragment;

public class DesignerCaseActivity extends CommonActivity implements DesignerCaseFragment.OnToolbarChangeListener {

    public static Intent getCallingIntent(Context context, String designerId, int userId) {
        Intent intent = new Intent(context, DesignerCaseActivity.class);
        intent.putExtra("intent.extra.DESIGNER_ID", designerId);
        intent.putExtra("intent.extra.USER_ID", userId);
        return intent;
    }

    @Override
    protected BaseFragment getShowFragment() {
        DesignerCaseFragment fragment = new DesignerCaseFragment();
        // Registering the listener before returning the fragment means callbacks can reach this
        // activity as soon as the fragment starts reporting.
        fragment.setListener(this);
        return fragment;
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.toolbar_designer_case);
    }

    /**
     * Formats designer_case_title with size, so size 5 fills the string's placeholder with 5; the
     * back button is set only here and not in initView, so it appears after the first title
     * change.
     */
    @Override
    public void onTitleChange(int size) {
        setToolbarTitle(ResourceUtils.getString(R.string.designer_case_title, size));
        setToolbarBackView();
    }
}

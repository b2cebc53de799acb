/*
 * Quotation FAQ screen on CommonActivity: getShowFragment builds a new QuotationFAQFragment on
 * each call, and initView gives the toolbar a blue background, no bottom line and a white title.
 */
package com.selsavex.zxpt.user.ui.activity.quotation;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.quotation.QuotationFAQFragment;
import com.selsavex.zxpt.user.ui.widget.toolbar.ToolbarView;

public class QuotationFAQActivity extends CommonActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, QuotationFAQActivity.class);
    }

    @Override
    protected BaseFragment getShowFragment() {
        return new QuotationFAQFragment();
    }

    @Override
    protected void initView() {
        setToolbarLineGone();
        setToolbarBackgroundColor(R.color.blue_3BCCEB);
        setToolbarTitle(R.string.toolbar_faq);
        setToolbarTitleColor(R.color.white_ffffff);
        // Uses setToolbarLeft with the white arrow drawable in place of the default back view, and
        // its click simply finishes the activity.
        setToolbarLeft(R.drawable.toolbar_arrow_write_left, new ToolbarView.OnToolbarLeftClickListener() {
            @Override
            public void onToolbarLeftClick() {
                finish();
            }
        });
    }

}

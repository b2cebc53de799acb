/*
 * Static page that only inflates its layout; initView adds no behavior.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

public class QuotationFAQFragment extends BaseFragment {

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_quotation_faq;
    }

    @Override
    protected void initView(View view) {

    }
}

/*
 * Static page that the host shows for its no-data state; it only supplies its layout and initView
 * adds no behavior.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

public class MyQuotationNoDataFragment extends BaseFragment {

    public static MyQuotationNoDataFragment getInstance() {
        return new MyQuotationNoDataFragment();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_my_quotation_no_data;
    }

    @Override
    protected void initView(View view) {
    }
}

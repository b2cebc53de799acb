/*
 * Static placeholder page that only inflates its layout and sets nothing up in initView.
 */
package com.selsavex.zxpt.user.ui.fragment.construction;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

public class ConstrShareEditEmptyFragment extends BaseFragment {

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_constr_shape_empty;
    }

    @Override
    protected void initView(View view) {
    }
}

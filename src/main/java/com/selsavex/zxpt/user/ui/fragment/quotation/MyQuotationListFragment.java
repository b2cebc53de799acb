/*
 * Builds a static list of quotation rows inside a LinearLayout, with no adapter or recycling.
 * getInstance stores the models in the argument bundle, initArgumentsData reads them back under
 * the same key, and initView inflates one QuotationItemView per model. Between consecutive rows it
 * adds a 1-pixel gray divider indented 15dp on the left, so an empty list yields an empty
 * container.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selsavex.utils.DensityUtil;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.quotation.MyQuotationModel;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.view.quotation.QuotationItemView;

import java.io.Serializable;
import java.util.List;

public class MyQuotationListFragment extends BaseFragment {

    public static MyQuotationListFragment getInstance(List<MyQuotationModel> rows) {
        MyQuotationListFragment myQuotationListFragment = new MyQuotationListFragment();
        Bundle bundle = new Bundle();
        // The cast fails with ClassCastException if the caller's list type is not Serializable.
        bundle.putSerializable("intent.extra.MY_QUOTATION_LIST", (Serializable) rows);
        myQuotationListFragment.setArguments(bundle);
        return myQuotationListFragment;
    }

    @BindView(R.id.layout_container)
    public LinearLayout mLayoutContainer;

    private List<MyQuotationModel> mData;

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_my_quotation_list;
    }

    @Override
    protected void initArgumentsData(Bundle arguments) {
        super.initArgumentsData(arguments);
        // The key must match the one written in getInstance.
        mData = (List<MyQuotationModel>) arguments.getSerializable("intent.extra.MY_QUOTATION_LIST");
    }

    @Override
    protected void initView(View view) {
        // The height is 1 raw pixel, not dp, so the divider stays hairline on every density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // A left inset only, so dividers start under the row content rather than at the screen
        // edge.
        params.setMargins(DensityUtil.dpToPx(15.0F), 0, 0, 0);
        for (MyQuotationModel myQuotationModel : mData) {
            // For three models, positions 0 and 1 pass the check below, giving row, divider, row,
            // divider, row.
            int position = mData.indexOf(myQuotationModel);
            QuotationItemView itemView = new QuotationItemView(getContext());
            itemView.bindView(myQuotationModel);
            mLayoutContainer.addView(itemView);
            // Divider between items, not after the last one
            if (position < mData.size() - 1) {
                mLayoutContainer.addView(getLineView(), params);
            }
        }
    }

    private View getLineView() {
        View view = new View(getContext());
        view.setBackgroundResource(R.color.gray_E5E5E5);
        return view;
    }
}

/*
 * Shows a house's diagram image and a summary line of city, house name and area, taken from a
 * HouseInfoMode passed in the activity's intent. initData reads that object and closes the
 * activity when the extras or the object are absent; initView then fills the views from it.
 * Tapping the image opens it in the single-photo viewer, and the reset button opens the house type
 * image search for the same city and house name.
 */
package com.selsavex.zxpt.user.ui.fragment.house_type_reset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.model.json.homepage.HouseInfoMode;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

public class HouseTypeResetFragment extends BaseFragment implements View.OnClickListener {

    private ImageView mHousePic;
    private TextView mHouseInfoTv;
    private TextView mResetBtn;

    public static HouseTypeResetFragment getInstance() {
        return new HouseTypeResetFragment();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_house_type_reset;
    }

    /**
     * Set only by initData; initView and onClick read it without a null check.
     */
    HouseInfoMode mHouseInfoMode;

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);

        final Bundle extra = intent.getExtras();
        if (extra == null) {
            finishActivity();
        } else {
            mHouseInfoMode = (HouseInfoMode) extra.getSerializable("intent.extra.HOUSE_INFO");

            if (mHouseInfoMode == null) {
                finishActivity();
            }
        }
    }

    @Override
    protected void initView(View parentView) {

        mHousePic = (ImageView) parentView.findViewById(R.id.iv_house_pic);
        mHousePic.setOnClickListener(this);

        mHouseInfoTv = (TextView) parentView.findViewById(R.id.tv_house_info);
        mResetBtn = (TextView) parentView.findViewById(R.id.tv_reset_btn);

        ImageLoadHelper.loadDesignerIconUrl(mHouseInfoMode.getDiagram(), mHousePic);
        // R.string.house_info is formatted with three arguments in order: city, house name, area.
        mHouseInfoTv.setText(ResourceUtils.getString(R.string.house_info, mHouseInfoMode.getCity(), mHouseInfoMode.getHouseName(), mHouseInfoMode.getArea()));
        mResetBtn.setOnClickListener(this);
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // One listener serves both views, so the view id picks the action; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_house_pic:

                ActivityNavigator.getInstance().openSinglePhoto(getContext(), mHouseInfoMode.getDiagram());

                break;
            case R.id.tv_reset_btn:

                ActivityNavigator.getInstance().openSearchHouseTypeImg(getContext(), mHouseInfoMode.getCity(), mHouseInfoMode.getHouseName());

                break;
        }
    }
}

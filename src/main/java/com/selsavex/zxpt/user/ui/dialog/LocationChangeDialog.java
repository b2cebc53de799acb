/*
 * Shows a dialog naming a city and lets the user accept or reject it. newInstance stores the name
 * in the fragment arguments, initArgumentsData reads it into mCityName, and initView fills the
 * title and a content line in which the name is highlighted. Either button dismisses the dialog
 * and then passes the city to the LocationManager singleton: saveCity on confirm, saveCanceledCity
 * on cancel.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.location.LocationManager;

/**
 * @描述 定位城市变更
 */
public class LocationChangeDialog extends MyBaseDialogFragment {

    @BindView(R.id.tv_alert_title)
    TextView mTvTitle;
    @BindView(R.id.tv_alert_content)
    TextView mTvContent;

    private String mCityName;

    /**
     * The key written here must match the one read in initArgumentsData, or mCityName ends up
     * null.
     */
    public static LocationChangeDialog newInstance(String cityName) {
        LocationChangeDialog fragment = new LocationChangeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("intent.extra.CITY_NAME", cityName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_change_location;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        mCityName = bundle.getString("intent.extra.CITY_NAME");
    }

    @Override
    protected void initView(View view) {
        // mTvTitle and mTvContent are filled by LocationChangeDialog_ViewBinding, so binding has
        // to happen before this runs or these calls throw NullPointerException.
        mTvTitle.setText(ResourceUtils.getString(R.string.dialog_location_at, mCityName));
        String oriContent = ResourceUtils.getString(R.string.dialog_location_change_to, mCityName);
        // 城市名高亮显示
        SpannableStringBuilder spannableStringBuilder = TextHighlighter.highlight(oriContent, mCityName, 0, R.color.yellow_FFAE00);
        mTvContent.setText(spannableStringBuilder);
    }

    @OnClick(R.id.btn_cancel)
    public void clickCancel() {
        dismissDialog();
        // Runs after dismissDialog, so the city is recorded even though the dialog is already
        // closing.
        LocationManager.getInstance().saveCanceledCity(mCityName);
    }

    @OnClick(R.id.btn_confirm)
    public void clickConfirm() {
        dismissDialog();
        LocationManager.getInstance().saveCity(mCityName);
    }
}

/*
 * Header for a region list that shows the located city and a fixed set of hot-city entries, and
 * forwards whichever city text is tapped. init inflates the layout and registers this view as the
 * click listener for the located-city text and all six hot-city texts. onClick reads the tapped
 * view's text and passes it to the listener set by setOnRegionHeaderClickListener. setLocationCity
 * only changes the located-city text, so a later tap on it reports whatever was set.
 */
package com.selsavex.zxpt.user.ui.view.region;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;

public class RegionListHeaderView extends LinearLayout implements View.OnClickListener {

    /**
     * Kept as a field because setLocationCity updates it after init.
     */
    private TextView mTvLocationCity;

    private OnRegionHeaderClickListener mOnRegionHeaderClickListener;

    public RegionListHeaderView(Context context) {
        super(context);
        init(context);
    }

    public RegionListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_region_list_header, this);
        mTvLocationCity = (TextView) findViewById(R.id.tv_location_city);
        mTvLocationCity.setOnClickListener(this);

        findViewById(R.id.tv_hot_city_beijing).setOnClickListener(this);
        findViewById(R.id.tv_hot_city_chongqing).setOnClickListener(this);
        findViewById(R.id.tv_hot_city_hangzhou).setOnClickListener(this);
        findViewById(R.id.tv_hot_city_shanghai).setOnClickListener(this);
        findViewById(R.id.tv_hot_city_nanjing).setOnClickListener(this);
        findViewById(R.id.tv_hot_city_tianjing).setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        // All seven ids take the same path, and the city name comes from the tapped view's own
        // text rather than from its id, so the layout's labels decide what is reported.
        switch (v.getId()) {
        case R.id.tv_location_city:
        case R.id.tv_hot_city_beijing:
        case R.id.tv_hot_city_chongqing:
        case R.id.tv_hot_city_hangzhou:
        case R.id.tv_hot_city_shanghai:
        case R.id.tv_hot_city_nanjing:
        case R.id.tv_hot_city_tianjing:
            if (mOnRegionHeaderClickListener != null) {
                String str = ((TextView) v).getText().toString().trim();
                // Text that trims to empty is not reported, so a tap on a blank entry does
                // nothing.
                if (!TextUtils.isEmpty(str)) {
                    mOnRegionHeaderClickListener.onRegionHeaderClick(str);
                }
            }
            break;
        }
    }

    public void setLocationCity(String city) {
        mTvLocationCity.setText(city);
    }

    public void setOnRegionHeaderClickListener(
            OnRegionHeaderClickListener onRegionHeaderClickListener) {
        mOnRegionHeaderClickListener = onRegionHeaderClickListener;
    }

    public interface OnRegionHeaderClickListener {

        void onRegionHeaderClick(String cityName);
    }
}

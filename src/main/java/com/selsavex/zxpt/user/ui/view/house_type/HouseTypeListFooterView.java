/*
 * Inflates an upload footer into a vertical LinearLayout and forwards taps on its upload text view
 * to a single optional listener. Until the host calls setOnUpLoadHouseTypeImgListener, taps do
 * nothing.
 */
package com.selsavex.zxpt.user.ui.view.house_type;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selsavex.utils.DensityUtil;
import com.selsavex.zxpt.user.R;

public class HouseTypeListFooterView extends LinearLayout implements View.OnClickListener {

    private OnUpLoadHouseTypeImgListener mOnUpLoadHouseTypeImgListener;

    public HouseTypeListFooterView(Context context) {
        super(context);
        init(context);
    }

    public HouseTypeListFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's views as children of this view, so
        // the findViewById call below can find the upload view.
        LayoutInflater.from(context).inflate(R.layout.item_house_type_img_bottom, this);
        setOrientation(VERTICAL);
        int dp16 = DensityUtil.dpToPx(16f);
        int dp10 = DensityUtil.dpToPx(10f);
        // The view gets 10 dp of padding on each side and 16 dp at the bottom only; the top gets
        // none.
        setPadding(dp10, 0, dp10, dp16);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        findViewById(R.id.tv_empty_upload).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_empty_upload:
                // With no listener set, the tap is ignored.
                if (mOnUpLoadHouseTypeImgListener != null) {
                    mOnUpLoadHouseTypeImgListener.onUpLoadHouseTypeImg();
                }
                break;
        }
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and passing null stops the
     * forwarding.
     */
    public void setOnUpLoadHouseTypeImgListener(OnUpLoadHouseTypeImgListener onUpLoadHouseTypeImgListener) {
        this.mOnUpLoadHouseTypeImgListener = onUpLoadHouseTypeImgListener;
    }

    public interface OnUpLoadHouseTypeImgListener {
        void onUpLoadHouseTypeImg();
    }
}

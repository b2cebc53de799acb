/*
 * A horizontal row of four report texts (project, unit price, area and price) plus an arrow,
 * filled through its setters and bound through ViewBinderUtils after inflation. Tapping the row
 * opens the stored url in a simple web view. The arrow marks that a url exists and is hidden when
 * none is given.
 */
package com.selsavex.zxpt.user.ui.view.decoration_offer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;

public class DecorationOfferReportView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.tv_project)
    TextView mTvProject;
    @BindView(R.id.tv_unit_price)
    TextView mTvUnitPrice;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    private String mUrl;

    public DecorationOfferReportView(Context context) {
        super(context);
        init(context);
    }

    public DecorationOfferReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DecorationOfferReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_decoration_offer_report, this);
        // Runs right after inflation so the @BindView fields are assigned before any setter uses
        // them; until then those fields are null.
        ViewBinderUtils.bindView(view);

        setOrientation(HORIZONTAL);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A row with no stored url ignores the tap.
        if (!TextUtils.isEmpty(mUrl)) {
            ActivityNavigator.getInstance().openWebViewSimple(getContext(), mUrl);
        }
    }

    public void setUrl(String url) {
        // An empty or null url only hides the arrow and does not assign mUrl, so if none was
        // stored before, taps do nothing.
        if (TextUtils.isEmpty(url)) {
            setArrowGone();
        } else {
            mUrl = url;
        }
    }

    public void setProjectText(String string) {
        mTvProject.setText(string);
    }

    public void setAreaText(String string) {
        mTvArea.setText(string);
    }

    public void setPrice(String string) {
        mTvPrice.setText(string);
    }

    public void setUnitPrice(String string) {
        mTvUnitPrice.setText(string);
    }

    public void setArrowGone() {
        mIvArrow.setVisibility(GONE);
    }
}

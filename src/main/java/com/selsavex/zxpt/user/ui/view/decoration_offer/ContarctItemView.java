/*
 * A list row that inflates its own layout, shows one DecorateOfferModel's name, price, description
 * and a type icon, and opens the offer detail screen when tapped. bindData must run before a tap
 * does anything, because onClick reads the model it stored.
 */
package com.selsavex.zxpt.user.ui.view.decoration_offer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.decorate_offer.DecorateOfferModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;

public class ContarctItemView extends LinearLayout implements View.OnClickListener {
    private TextView mTvName;
    private TextView mTvPrice;
    private TextView mTvSubTitle;
    private ImageView mIvType;
    private View mLine;
    private DecorateOfferModel mData;

    public ContarctItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflates into this view itself, so the lookups below search its new children, and the
        // whole row becomes the click target.
        LinearLayout.inflate(getContext(), R.layout.view_item_contract_list, this);
        mIvType = (ImageView) findViewById(R.id.iv_type);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvSubTitle = (TextView) findViewById(R.id.tv_subtitle);
        mLine  = findViewById(R.id.view_line);
        setOnClickListener(this);
    }

    public void bindData(DecorateOfferModel data) {
        this.mData = data;
        mTvName.setText(data.getName());
        mTvPrice.setText(data.getPrice());
        mTvSubTitle.setText(data.getDescription());
        // Types 1 to 3 each pick an icon. Type 3 also hides the divider but keeps its space,
        // because it uses INVISIBLE rather than GONE. A type outside 1 to 3 matches no case, so
        // this call sets no icon.
        switch (data.getType()) {
            case 1:
                mIvType.setImageResource(R.drawable.decorate_offer_1);
                break;
            case 2:
                mIvType.setImageResource(R.drawable.decorate_offer_2);
                break;
            case 3:
                mIvType.setImageResource(R.drawable.decorate_offer_3);
                mLine.setVisibility(INVISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (mData != null) {
            ActivityNavigator.getInstance().openDecorationOfferDetail(getContext(), mData.getArea(), mData.getCity(), mData.getType());
        }
    }
}

/*
 * Shows the decoration offers for a city and area passed in through the Intent. initData reads the
 * city id, area and city name extras, and createPresenter hands them to an OrderBuilderPresenter.
 * showPageView turns each returned DecorateOfferModel into a ContarctItemView stacked in the
 * container. The container is looked up directly in initView.
 */
package com.selsavex.zxpt.user.ui.fragment.decoration_offer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selsavex.utils.DensityUtil;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.consult.ConsultMessageView;
import com.selsavex.zxpt.user.presenter.consult.OrderBuilderPresenter;
import com.selsavex.zxpt.user.model.json.decorate_offer.DecorateOfferModel;
import com.selsavex.zxpt.user.ui.fragment.common.PageNetworkFragment;
import com.selsavex.zxpt.user.ui.view.decoration_offer.ContarctItemView;

import java.util.ArrayList;

public class DecorationOfferResultFragment extends PageNetworkFragment implements ConsultMessageView {

  LinearLayout mContainer;

  private ArrayList<DecorateOfferModel> mDecorateOfferList;
  private int mCityId;
  private float mArea;
  private String mCityName;
  private OrderBuilderPresenter mPresenter;

  public static DecorationOfferResultFragment getInstance() {
    return new DecorationOfferResultFragment();
  }

  @Override
  protected BasePresenter createPresenter() {
    // Reads the three fields at the moment it runs; before initData they hold 0, 0.0 and null. The
    // area goes to withPrice, the city id to withType and the city name to withTitle.
    mPresenter = new OrderBuilderPresenter()
            .withPrice(mArea).withType(mCityId).withTitle(mCityName);
    return mPresenter;
  }

  @Override
  protected boolean isOpenUmengPageStatistics() {
    return true;
  }

  @Override
  protected void initData(Intent intent) {
    super.initData(intent);
    // Missing extras fall back to 0 and 0.0F, and a missing city name gives null.
    mCityId = intent.getIntExtra("intent.extra.CITY_ID", 0);
    mArea = intent.getFloatExtra("intent.extra.AREA", 0.0F);
    mCityName = intent.getStringExtra("intent.extra.CITY_NAME");
  }

  @Override
  protected void initView(View view) {
    mContainer = (LinearLayout)view.findViewById(R.id.ll_item_container);
  }

  @Override
  protected int getLayoutViewId() {
    return R.layout.fragment_decorate_offer_result;
  }

  @Override
  public void showPageView(Object oj) {
    mDecorateOfferList = (ArrayList<DecorateOfferModel>)oj;
    // A null or empty result leaves the container's current rows in place. A non-empty one
    // replaces them all.
    if (mDecorateOfferList != null && mDecorateOfferList.size() > 0) {
      mContainer.removeAllViews();
      // One params object is shared by every row, giving each a 15 dp top margin converted to
      // pixels.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.setMargins(0, DensityUtil.dpToPx(15.0F), 0, 0);
      for (DecorateOfferModel decorateOfferModel : mDecorateOfferList) {
        ContarctItemView contarctItemView = new ContarctItemView(getActivity());
        contarctItemView.bindData(decorateOfferModel);
        contarctItemView.setLayoutParams(params);
        mContainer.addView(contarctItemView);
      }
    }
  }
}

/*
 * Lets the user pick a city from a list supplied by the presenter and type a floor area, then
 * opens the offer result screen with both. showPageView receives the city list and builds a picker
 * around it. Tapping the city text hides the keyboard and shows that picker, and each selection
 * writes the city name and id back. The commit button checks that a city id and a parseable area
 * exist before navigating.
 */
package com.selsavex.zxpt.user.ui.fragment.decoration_offer;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.selsavex.utils.KeyboardUtils;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.consult.ConsultDefaultPresenter;
import com.selsavex.zxpt.user.model.json.decorate_offer.CityListModel;
import com.selsavex.zxpt.user.ui.fragment.common.PageNetworkFragment;

import java.util.ArrayList;

public class DecorationOfferFragment extends PageNetworkFragment implements OptionsPickerView.OnOptionsSelectListener {

  @BindView(R.id.tv_content)
  TextView mTvContent;
  @BindView(R.id.et_area)
  EditText mEtArea;

  private ArrayList<CityListModel> mCityList;
  /**
   * Stays zero until onOptionsSelect stores a city, so onBtnCommit treats zero as no city chosen.
   */
  private int mCityId;
  /**
   * Built in showPageView. onTvContentClick relies on it being set by then.
   */
  private OptionsPickerView mCityOptionsView;

  public static DecorationOfferFragment getInstance() {
    return new DecorationOfferFragment();
  }

  @Override
  protected BasePresenter createPresenter() {
    return new ConsultDefaultPresenter();
  }

  @Override
  protected boolean isOpenUmengPageStatistics() {
    return true;
  }

  @Override
  protected void initView(View v) {
  }

  @Override
  protected int getLayoutViewId() {
    return R.layout.fragment_decoration_offer;
  }

  @OnClick(R.id.btn_commit)
  void onBtnCommit() {
    if (mCityId == 0) {
      ToastUtils.show(R.string.decoration_offer_toast_city);
    } else if (TextUtils.isEmpty(mEtArea.getText())) {
      ToastUtils.show(R.string.decoration_offer_toast_area);
    } else {
      // Input such as "85.5" parses to 85.5f. Text like "." alone throws, shows the same toast as
      // an empty field, and returns without navigating.
      float area;
      try {
        area = Float.parseFloat(mEtArea.getText().toString());
      } catch (NumberFormatException e) {
        ToastUtils.show(R.string.decoration_offer_toast_area);
        return;
      }
      // The third argument is whatever the city text currently shows, which after a selection is
      // the chosen city name.
      ActivityNavigator.getInstance().openDecorationOfferResult(getActivity(), mCityId,
              area, mTvContent.getText().toString());
    }
  }

  @OnClick(R.id.tv_content)
  void onTvContentClick() {
    KeyboardUtils.hideSoftInput(getActivity(), mEtArea);
    mCityOptionsView.show();
  }

  @Override
  public void showPageView(Object oj) {
    // Unchecked cast: the payload must be an ArrayList of CityListModel, or a later element access
    // fails with ClassCastException.
    mCityList = (ArrayList<CityListModel>) oj;
    mCityOptionsView = createPickerView(mCityList);
    mCityOptionsView.setOnoptionsSelectListener(this);
  }

  @Override
  public void onOptionsSelect(int options1, int option2, int options3) {
    mTvContent.setTextColor(ResourceUtils.getColor(R.color.black_333333));
    // options1 is the row index in mCityList, so picking the third row gives 2, and name and id
    // come from the same entry. The other two indices are unused.
    mTvContent.setText(mCityList.get(options1).getCityName());
    mCityId = mCityList.get(options1).getCityId();
  }

  private OptionsPickerView createPickerView(ArrayList<CityListModel> strings) {
    OptionsPickerView optionsPickerView = new OptionsPickerView(getActivity());
    optionsPickerView.setPicker(strings);
    optionsPickerView.setCyclic(false);
    return optionsPickerView;
  }
}

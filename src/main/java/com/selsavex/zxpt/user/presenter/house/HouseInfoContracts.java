/*
 * Holds the view callbacks that HouseInfoPresenter drives: fragment setup from info groups,
 * showing base info, and two ways of finishing the page.
 */
package com.selsavex.zxpt.user.presenter.house;

import com.selsavex.zxpt.user.model.json.discover.HouseInfoModel;
import com.selsavex.zxpt.user.presenter.BaseView;

import java.util.List;

public class HouseInfoContracts {
    public interface HouseInfoView extends BaseView {
        void initFragment(List<HouseInfoModel> dataList);

        void showHouseBaseInfo(List<HouseInfoModel> dataList);

        void finishPage();

        void finishPageNavToMain();
    }
}

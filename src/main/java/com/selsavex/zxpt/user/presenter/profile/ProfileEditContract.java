/*
 * View side of profile editing: the presenter binds each profile field as a display string,
 * toggles the compress dialog around uploads, and supplies province, city and district lists for
 * the region picker.
 */
package com.selsavex.zxpt.user.presenter.profile;

import com.selsavex.zxpt.user.model.json.account.RegionModel;
import com.selsavex.zxpt.user.presenter.BaseView;

import java.util.ArrayList;

public interface ProfileEditContract {

    interface ProfileEditView extends BaseView {
        void bindIconView(String url);

        void bindNicknameView(String nickname);

        void bindMobile(String mobile);

        void bindGenderView(String gender);

        void bindRegionView(String region);

        void showCompressDialog();

        void hideCompressDialog();

        void bindRegionPickerView(ArrayList<RegionModel> provinceList,ArrayList<ArrayList<RegionModel>> cityList,
                                  ArrayList<ArrayList<ArrayList<RegionModel>>> districtList);
    }
}

/*
 * Drives the house-info flow. loadHouseInfo fetches info groups (code 40) for fragment setup.
 * loadHouseDetail either fetches saved info (code 34) or shows four local groups built from
 * resources. saveHouse posts the control's JSON (code 39), after which the page finishes in a way
 * chosen by edit mode. Between start and stop the presenter listens to preferences and resubmits
 * the JSON after a login change on the last step. setHouseControl must run before saveHouse or any
 * code 39 response, since both dereference the control.
 */
package com.selsavex.zxpt.user.presenter.house;

import android.content.SharedPreferences;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.json.discover.HouseInfoModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.ui.fragment.discover.control.OpenMyHouseControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HouseInfoPresenter extends BasePresenter<HouseInfoContracts.HouseInfoView> implements SharedPreferences.OnSharedPreferenceChangeListener {

    private OpenMyHouseControl houseControl;

    /**
     * Group ids 1 to 4 each pair a group title with its label array, and both are read from
     * resources on every call.
     */
    private List<HouseInfoModel> createHouseGroups() {
        List<HouseInfoModel> dataList = new ArrayList<>();
        dataList.add(new HouseInfoModel(1, ResourceUtils.getString(R.string.info_group_1),
                Arrays.asList(ResourceUtils.getStringArray(R.array.info_label1))));
        dataList.add(new HouseInfoModel(2, ResourceUtils.getString(R.string.info_group_2),
                Arrays.asList(ResourceUtils.getStringArray(R.array.info_label2))));
        dataList.add(new HouseInfoModel(3, ResourceUtils.getString(R.string.info_group_3),
                Arrays.asList(ResourceUtils.getStringArray(R.array.info_label3))));
        dataList.add(new HouseInfoModel(4, ResourceUtils.getString(R.string.info_group_4),
                Arrays.asList(ResourceUtils.getStringArray(R.array.info_label4))));
        return dataList;
    }

    public void loadHouseInfo() {
        handleIntent(RequestIntents.forHouseBaseInfo());
    }

    @Override
    public void onRequestSuccess(ApiResponse response, Object data) {
        super.onRequestSuccess(response, data);
        // 40: house info groups, 39: house saved, 34: existing house info
        if (response.getRequestCode() == 40) {
            // Each branch checks that the view is still attached before calling it.
            if (!isViewDetached()) {
                List<HouseInfoModel> dataList = (List<HouseInfoModel>) data;
                getView().initFragment(dataList);
            }
        } else if (response.getRequestCode() == 39) {
            if (!isViewDetached()) {
                // In edit mode only the page finishes; otherwise the page finishes and navigates
                // to the main screen.
                if (houseControl.isEdit()) {
                    getView().finishPage();
                } else {
                    getView().finishPageNavToMain();
                }
            }
        } else if (response.getRequestCode() == 34) {
            if (!isViewDetached()) {
                List<HouseInfoModel> houseInfos = (List<HouseInfoModel>) data;
                // A null or empty list leaves the current display unchanged.
                if (houseInfos != null && !houseInfos.isEmpty()) {
                    getView().showHouseBaseInfo(houseInfos);
                }
            }
        }
    }

    public void setHouseControl(OpenMyHouseControl houseControl) {
        this.houseControl = houseControl;
    }

    public void loadHouseDetail(boolean isRemote) {
        if (isRemote) {
            handleIntent(RequestIntents.forMyHouseBaseInfo());
        } else {
            // Shows the resource-built groups right away, with no request.
            getView().showHouseBaseInfo(createHouseGroups());
        }
    }

    public void saveHouse() {
        handleIntent(RequestIntents.forOpenHouseJson(houseControl.buildJson()));
    }

    @Override
    public void start() {
        super.start();
        // Registration is paired with the unregister in stop, so the listener is active only
        // between start and stop.
        PreferenceManager.getInstance().registerListener(this);
    }

    @Override
    public void stop() {
        super.stop();
        PreferenceManager.getInstance().unregisterListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
        if (SharedPreferenceKey.PREF_IS_LOGIN.getKey().equals(key)) {
            // Resubmits only when the preference manager reports a change to the login flag, a
            // control is set, and that control is on its last step.
            if (PreferenceManager.getInstance().isChanged(SharedPreferenceKey.PREF_IS_LOGIN) && houseControl != null) {
                if (houseControl.isLast()) {
                    handleIntent(RequestIntents.forOpenHouseJson(houseControl.buildJson()));
                }
            }
        }
    }
}

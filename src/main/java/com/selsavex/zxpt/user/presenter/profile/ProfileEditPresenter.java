/*
 * Presenter for profile editing that reads the current user into the view and sends update
 * requests for gender, nickname, region and icon. When a request succeeds, it reloads the matching
 * field. start builds the upload coordinator and loads the region lists on a background thread,
 * which then signals the handler so the picker is bound on the handler's thread. The icon path
 * runs from refreshPicker through the album, onPhotosChanged and the upload to onFilesUploaded.
 * Methods that touch the coordinator need start to have run first.
 */
package com.selsavex.zxpt.user.presenter.profile;

import android.os.Message;
import android.text.TextUtils;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.account.AccountSyncManager;
import com.selsavex.zxpt.user.manager.user.UserManager;
import com.selsavex.zxpt.user.model.json.account.RegionModel;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.imagepick.ImagePickerHelper;
import com.selsavex.zxpt.user.imagepick.ImageUploadCoordinator;
import com.selsavex.zxpt.user.imagepick.ImageUploadPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProfileEditPresenter extends BasePresenter<ProfileEditContract.ProfileEditView>
        implements ImageUploadCoordinator.ListCallback, ImageUploadCoordinator.UploadCallback {
    /**
     * Filled by the background loader in start and handed to the view together when message 1
     * arrives; cleared in stop.
     */
    private ArrayList<RegionModel> provinceList;
    private ArrayList<ArrayList<RegionModel>> cityList;
    private ArrayList<ArrayList<ArrayList<RegionModel>>> districtList;
    /**
     * Created in start, so onMessage, onRequestSuccess, setPickerCallback, onPhotosChanged and
     * refreshPicker need start to have run.
     */
    private ImageUploadCoordinator regionPicker;


    private void loadRegionData(){
        provinceList = AccountSyncManager.getInstance().getProvinceList();
        cityList = AccountSyncManager.getInstance().getCityList();
        districtList = AccountSyncManager.getInstance().getDistrictList();
    }

    public void loadIcon() {
        String iconUrl = UserManager.getInstance().getUser().getIconUrl();
        getView().bindIconView(iconUrl);
    }

    public void updateGender(int sex) {
        handleIntent(RequestIntents.forGender(sex));
    }

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
        // Every message goes to the coordinator first, because it shares this handler with the
        // region signal.
        regionPicker.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (getView() != null){
                    // The view may have detached while the region lists were loading.
                    getView().bindRegionPickerView(provinceList,cityList,districtList);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onRequestSuccess(ApiResponse response, Object result) {
        super.onRequestSuccess(response, result);
        // The coordinator sees every success too, so upload responses reach it while field updates
        // fall through to the checks below.
        regionPicker.onUploadResult(response, result);
        // Each code reloads only its own field from the stored user: 26 icon, 25 nickname, 27
        // gender, 28 region.
        if (response.getRequestCode() == 26) {
            loadIcon();
        } else if (response.getRequestCode() == 25) {
            loadNickname();
        } else if (response.getRequestCode() == 27) {
            loadGender();
        } else if (response.getRequestCode() == 28) {
            loadRegion();
        }
    }

    public void setPickerCallback(ImagePickerHelper pickerHelper) {
        regionPicker.bindPicker(pickerHelper, this);
    }

    public void updateNickname(String nickname) {
        handleIntent(RequestIntents.forNickname(nickname));
    }

    public void updateRegion(String province, String city, String district) {
        handleIntent(RequestIntents.forProvinceCity(province, city, district));
    }

    @Override
    public void onPhotosChanged(List<String> photos) {
        regionPicker.startUpload();
    }

    public void loadNickname() {
        String displayName = UserManager.getInstance().getUser().getNickname();
        // A null or empty nickname falls back to the user name.
        if (TextUtils.isEmpty(displayName)) {
            displayName = UserManager.getInstance().getUser().getUserName();
        }
        getView().bindNicknameView(displayName);
    }

    @Override
    public void onFilesUploaded(List<String> fileIds) {
        // The uploaded ID becomes the new icon, and a success with code 26 then reloads it.
        handleIntent(RequestIntents.forIconUrl(fileIds.get(0)));
    }

    @Override
    public void start() {
        super.start();
        regionPicker = new ImageUploadCoordinator();
        // Limits the picker to one image, which is why onFilesUploaded reads only the first ID.
        regionPicker.setMaxCount(1);

        // Shares this presenter's request manager and handler, so upload responses and messages
        // come back through onRequestSuccess and onMessage.
        ImageUploadPresenter uploadPresenter = new ImageUploadPresenter(getRequestManager(), handler);
        uploadPresenter.setMode(1);

        regionPicker.bindUpload(uploadPresenter, this);

        // Region lists are loaded off the main thread, then delivered through the handler
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadRegionData();
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    @Override
    public void stop() {
        super.stop();
        // Lists are cleared in place and may still be null if the loader thread has not finished.
        if (districtList!=null)
            districtList.clear();
        if (cityList!=null)
            cityList.clear();
        if (provinceList!=null)
            provinceList.clear();
    }

    @Override
    public void showLoading() {
        if (getView() != null){
            getView().showCompressDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (getView() != null){
            getView().hideCompressDialog();
        }
    }

    public void loadMobile() {
        // The number is shown in decimal form, so a value of 0 appears as 0.
        long mobile = UserManager.getInstance().getUser().getMobile();
        getView().bindMobile(String.valueOf(mobile));
    }

    public void loadGender() {
        int gender = UserManager.getInstance().getUser().getGender();
        // Only 1 and 2 have labels; any other value leaves the gender view unchanged.
        switch (gender) {
            case 1:
                getView().bindGenderView(ResourceUtils.getString(R.string.my_profile_gender_male));
                break;
            case 2:
                getView().bindGenderView(ResourceUtils.getString(R.string.my_profile_gender_female));
                break;
            default:
                break;
        }
    }

    public void loadRegion() {
        String region = UserManager.getInstance().getUser().getRegion();
        // An empty region falls back to the location city, which is saved into the user so later
        // loads find it.
        if (TextUtils.isEmpty(region)) {
            String city = UserManager.getInstance().getUser().getLocationCity();
            UserManager.getInstance().getUser().setRegion(city);
            UserManager.getInstance().saveUser();
            getView().bindRegionView(city);
        } else {
            getView().bindRegionView(region);
        }
    }

    public void refreshPicker() {
        regionPicker.openAlbum();
    }
}

/*
 * Collects a region, community, house type, area and one picked image, enables upload only when
 * all are present, and publishes them. start creates the ImageUploadCoordinator, so it must run
 * before setImageSource, openAlbum or any message or request result. Picked photos come back
 * through onPhotosChanged. After the image uploads, onFilesUploaded sends the community house
 * request with the first file id. A success with code 29 then dismisses dialogs, opens the main
 * screen and finishes the page.
 */
package com.selsavex.zxpt.user.b.publish;

import android.os.Message;
import android.text.TextUtils;

import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.imagepick.ImagePickerHelper;
import com.selsavex.zxpt.user.imagepick.ImageUploadCoordinator;
import com.selsavex.zxpt.user.imagepick.ImageUploadPresenter;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.model.business.eventbus.dismiss.DismissEvent;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.utils.EventBusHelper;

import java.io.File;
import java.util.List;

/**
 * 根据别墅面积，所属地区，所属小区，户型，添加户型图进行上传
 */

public class PublishPresenter extends BasePresenter<PublishContract.PublishView> implements ImageUploadCoordinator.ListCallback, ImageUploadCoordinator.UploadCallback {
    private String community;
    private String houseType;
    private String region;
    private String area;
    private String imagePath;
    private ImageUploadCoordinator uploader;

    /**
     * Each flag folds in the one before it, so the result is true only when all five hold: an
     * image path naming an existing file, plus non-empty region, community, house type and area.
     * For example, all texts set but the image file deleted gives false.
     */
    private boolean isUploadReady() {
        boolean hasPath = !TextUtils.isEmpty(imagePath) && new File(imagePath).exists();
        boolean hasRegion = !TextUtils.isEmpty(region) && hasPath;
        boolean hasCommunity = !TextUtils.isEmpty(community) && hasRegion;
        boolean hasHouseType = !TextUtils.isEmpty(houseType) && hasCommunity;
        return !TextUtils.isEmpty(area) && hasHouseType;
    }

    public void refreshImageView() {
        // A non-empty path shows the image even if the file is gone, while the button state below
        // still checks that the file exists.
        if (!TextUtils.isEmpty(imagePath)) {
            getView().showImgRealView(imagePath);
        } else {
            getView().showImgDefaultView();
        }
        updateUploadButton();
    }

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
        // Every handler message reaches the coordinator after the base handling.
        uploader.handleMessage(msg);
    }

    @Override
    public void onRequestSuccess(ApiResponse response, Object realData) {
        super.onRequestSuccess(response, realData);
        // Each success goes to the coordinator before the code 29 check, so an upload result can
        // lead into onFilesUploaded.
        uploader.onUploadResult(response, realData);
        // 跳转到主页
        if (response.getRequestCode() == 29) {
            EventBusHelper.post(new DismissEvent());
            ActivityNavigator.getInstance().openMainWithFlags(getContext(), 0);
            getView().finishPage();
        }
    }

    public void setImageSource(ImagePickerHelper imagePickerHelper) {
        uploader.bindPicker(imagePickerHelper, this);
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Override
    public void onPhotosChanged(List<String> photos) {
        if (getView() != null) {
            // Only the first photo is kept, which matches the maximum of 1 set in start; the list
            // is expected to hold at least one entry.
            imagePath = photos.get(0);
            refreshImageView();
        }
    }

    @Override
    public void onFilesUploaded(List<String> fileIdList) {
        // area must be numeric text here: Float.valueOf throws NumberFormatException for text like
        // "abc" and NullPointerException for null.
        this.handleIntent(RequestIntents.forCommunityHouse(region, community, Float.valueOf(area), houseType, fileIdList.get(0)));
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    @Override
    public void start() {
        super.start();
        uploader = new ImageUploadCoordinator();
        // The limit of one image is why later code reads only element 0 of the photo and file id
        // lists.
        uploader.setMaxCount(1);
        ImageUploadPresenter imgUploader = new ImageUploadPresenter(getRequestManager(), handler);
        uploader.bindUpload(imgUploader, this);
    }

    @Override
    public void showLoading() {
        if (getView() != null) {
            getView().showCompressDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (getView() != null) {
            getView().hideCompressDialog();
        }
    }

    public void openCommunityPicker() {
        getView().showCommunityView(community);
    }

    public void openRegionPicker() {
        // With no region set the region view is not opened, but the upload button state is still
        // refreshed.
        if (!TextUtils.isEmpty(region)) {
            getView().showRegionView(region);
        }
        updateUploadButton();
    }

    public void openHouseTypePicker() {
        getView().showHouseTypeView(houseType);
        updateUploadButton();
    }

    public void updateUploadButton() {
        if (isUploadReady()) {
            getView().showCanUploadBtn();
        } else {
            getView().showCanNotUploadBtn();
        }
    }

    public void uploadImage() {
        // Sends the stored path as a single upload without consulting isUploadReady.
        this.handleIntent(RequestIntents.forSingleUpload(imagePath));
    }

    public void openAlbum() {
        uploader.openAlbumForRemaining();
    }
}

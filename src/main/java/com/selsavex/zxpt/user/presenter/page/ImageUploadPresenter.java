/*
 * Drives a page where the user picks up to nine images and writes a remark, then uploads both.
 * Picking, the pending list and file upload go to an ImageUploadCoordinator built in start(), with
 * this presenter bound as its list and upload callback, so start() must run before any other
 * method. Uploaded file addresses come back to onFilesUploaded, which sends them with the remark
 * as one request.
 */
package com.selsavex.zxpt.user.presenter.page;

import android.os.Message;
import android.text.TextUtils;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.imagepick.ImagePickerHelper;
import com.selsavex.zxpt.user.imagepick.ImageUploadCoordinator;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.business.eventbus.notify.NotifyEvent;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ImageUploadPresenter extends BasePresenter<ImageUploadContract.ImageUploadView>
        implements ImageUploadCoordinator.ListCallback,
        ImageUploadCoordinator.UploadCallback {

    private ImageUploadCoordinator imagePresenter;
    /**
     * Held from submitRemark until onFilesUploaded sends it with the file addresses.
     */
    private CharSequence remark;

    public void openImagePicker() {
        imagePresenter.openAlbumForRemaining();
    }

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
        // Forwarded so the coordinator sees messages posted to the handler shared in start().
        imagePresenter.handleMessage(msg);
    }

    @Override
    public void onRequestSuccess(ApiResponse response, Object result) {
        super.onRequestSuccess(response, result);
        // Every success reaches the coordinator first; only code 61 then notifies event-bus
        // listeners and closes the page if a view is attached.
        imagePresenter.onUploadResult(response, result);
        if (response.getRequestCode() == 61) {
            EventBusHelper.post(new NotifyEvent());
            if (getView() != null) {
                getView().finishPage();
            }
        }
    }

    public void attachImagePicker(ImagePickerHelper helper) {
        imagePresenter.bindPicker(helper, this);
    }

    public void submitRemark(CharSequence remark) {
        // Checks run in order: empty remark, no pending images, logged out; a logged-out user is
        // sent to login and nothing is uploaded.
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.show(R.string.toast_quotation_remark_empty);
        } else if (imagePresenter.getPendingCount() <= 0) {
            ToastUtils.show(R.string.toast_quotation_quotation_text_empty);
        } else if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            ActivityNavigator.getInstance().openLoginWithTarget(getContext(), ResourceUtils.getString(R.string.login_title_quotation_upload));
        } else {
            // Stored before the upload starts so onFilesUploaded can read it.
            this.remark = remark;
            imagePresenter.startUpload();
        }
    }

    public void removeImagePath(String imagePath) {
        imagePresenter.removePending(imagePath);
    }

    @Override
    public void onPhotosChanged(List<String> photos) {
        if (getView() != null) {
            getView().showAddPickImageView(photos);
        }
    }

    @Override
    public void onFilesUploaded(List<String> fileAddresses) {
        // The request needs an ArrayList, so the list is cast to one.
        handleIntent(RequestIntents.forQuotationRemark(String.valueOf(remark), (ArrayList<String>) fileAddresses));
    }

    @Override
    public void start() {
        super.start();
        imagePresenter = new ImageUploadCoordinator();
        imagePresenter.setMaxCount(9);
        // The upload helper shares this presenter's request manager and handler, so its traffic
        // goes through the same channels.
        com.selsavex.zxpt.user.imagepick.ImageUploadPresenter uploadPresenter
                = new com.selsavex.zxpt.user.imagepick.ImageUploadPresenter(getRequestManager(), handler);
        imagePresenter.bindUpload(uploadPresenter, this);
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

}

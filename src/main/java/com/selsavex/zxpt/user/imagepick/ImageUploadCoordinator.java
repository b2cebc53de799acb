/*
 * Joins an ImagePickerHelper and an ImageUploadPresenter for one screen. Picked photos go into the
 * presenter's pending set and are echoed to a ListCallback, while the presenter's start, done and
 * result events are passed to an UploadCallback. bindPicker and bindUpload must both run before
 * picking or uploading, since most methods use those fields unchecked; getPendingCount alone
 * tolerates a missing presenter. The host routes handler messages and API results in through
 * handleMessage and onUploadResult.
 */
package com.selsavex.zxpt.user.imagepick;

import android.os.Message;

import com.selsavex.zxpt.user.api.request.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片组件请求的
 *
 * 控制：
 *
 * ImageUploadCoordinator coordinator = new ImageUploadCoordinator();
 *
 * 1. 控制接口请求 Message
 *
 * 2. 控制拍照或从相册选择 PickerListener
 *
 * 3. 控制压缩和上传 ImageUploadPresenter.UploadView
 *
 * 4. 删除待上传的文件
 *
 * 5. 拿到待上传的个数
 *
 * 6. 设置上传个数
 **/
public class ImageUploadCoordinator implements ImagePickerHelper.PickerListener, ImageUploadPresenter.UploadView {

    private int maxCount;

    private ImagePickerHelper pickerHelper;
    private ListCallback listCallback;

    private ImageUploadPresenter uploadPresenter;
    private UploadCallback uploadCallback;

    /**
     * Defaults to 0. openAlbumForRemaining subtracts the pending count, e.g. 9 with 3 pending lets
     * 6 more be picked.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void handleMessage(Message msg) {
        uploadPresenter.handleMessage(msg);
    }

    public void onUploadResult(ApiResponse apiResponse, Object result) {
        uploadPresenter.onUploadResult(apiResponse, result);
    }

    public void bindPicker(ImagePickerHelper pickerHelper, ListCallback listCallback) {
        this.pickerHelper = pickerHelper;
        this.listCallback = listCallback;

        // Replaces any listener set earlier on the helper, so only this coordinator receives
        // picks.
        pickerHelper.setListener(this);
    }

    public void bindUpload(ImageUploadPresenter uploadPresenter, UploadCallback uploadCallback) {
        this.uploadPresenter = uploadPresenter;
        this.uploadCallback = uploadCallback;

        uploadPresenter.setListener(this);
    }

    public void removePending(String path) {
        uploadPresenter.removePending(path);
    }

    @Override
    public void onFilesChanged(List<String> ids) {
        uploadCallback.onFilesUploaded(ids);
    }

    @Override
    public void onUploadDone() {
        uploadCallback.hideLoading();
    }

    @Override
    public void onUploadStart() {
        uploadCallback.showLoading();
    }

    @Override
    public void onPhotosSelected(List<String> paths) {

        // Both picker flows hand over ArrayList instances, so the raw cast holds for them.
        // addPending skips duplicates, but the ListCallback gets the paths exactly as picked, not
        // the full pending set.
        uploadPresenter.addPending((ArrayList) paths);
        listCallback.onPhotosChanged(paths);
    }

    public int getPendingCount() {
        return uploadPresenter == null ? 0 : uploadPresenter.getPendingCount();
    }

    public void openAlbumForRemaining() {
        pickerHelper.openAlbumWithLimit(maxCount - uploadPresenter.getPendingCount());
    }

    public void openAlbum() {
        pickerHelper.openAlbum();
    }

    public void startUpload() {
        uploadPresenter.startUpload();
    }

    public interface ListCallback {
        void onPhotosChanged(List<String> paths);
    }

    public interface UploadCallback {
        void showLoading();

        void hideLoading();

        void onFilesUploaded(List<String> ids);
    }
}

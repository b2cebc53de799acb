/*
 * Submits a progress note with images for a complaint node. start builds an
 * ImageUploadCoordinator, passes 12 to setMaxCount, and binds an ImageUploadPresenter with this
 * class as upload callback. setPicker adds this class as list callback, and every method touching
 * the coordinator needs start to have run. setPendingPaths stores the note text and starts the
 * upload. onFilesUploaded then sends the progress request with complainType, nodeName, that text
 * and the uploaded files. A code-56 success finishes the page.
 */
package com.selsavex.zxpt.user.mvp.complain;

import android.os.Message;
import android.text.TextUtils;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.imagepick.ImagePickerHelper;
import com.selsavex.zxpt.user.imagepick.ImageUploadCoordinator;
import com.selsavex.zxpt.user.imagepick.ImageUploadPresenter;

import java.util.ArrayList;
import java.util.List;

public class NodeNamePresenter extends BasePresenter<NodeNameContract.NodeNameView> implements ImageUploadCoordinator.ListCallback, ImageUploadCoordinator.UploadCallback {

    private ImageUploadCoordinator compressPresenter;
    private int complainType;
    private String nodeName;
    private String nodeDesc;
    private String pendingPaths;

    public void openAlbum() {
        compressPresenter.openAlbumForRemaining();
    }

    public void setComplainType(int complainType) {
        this.complainType = complainType;
    }

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
        // compressPresenter exists only after start, and the other methods that use it share this
        // precondition.
        compressPresenter.handleMessage(msg);
    }

    @Override
    public void onRequestSuccess(ApiResponse r, Object ret) {
        super.onRequestSuccess(r, ret);
        // Every success reaches the coordinator first, whatever its request code.
        compressPresenter.onUploadResult(r, ret);
        if (r.getRequestCode() == 56) {
            if (getView() != null) {
                getView().finishPage();
            }
        }
    }

    public void setPicker(ImagePickerHelper picker) {
        compressPresenter.bindPicker(picker, this);
    }

    public void setNodeDesc(String nodeDesc) {
        this.nodeDesc = nodeDesc;
    }

    @Override
    public void onPhotosChanged(List<String> outLimit) {
        if (getView() != null)
            getView().showAddPickImageView(outLimit);
    }

    public void bindNodeNameView() {
        // A null or empty node name hides the view; otherwise the title is "nodeName @ nodeDesc"
        // (the stage name).
        if (TextUtils.isEmpty(nodeName)) {
            // Unlike the callbacks in this class, this path calls the view without a null check.
            getView().hideNodeNameView();
        } else {
            // The node name goes in as the first argument and nodeDesc as the title argument.
            getView().showNodeNameView(nodeName, nodeDesc);
        }
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    @Override
    public void onFilesUploaded(List<String> files) {
        // The raw cast needs the coordinator to hand over an ArrayList, or it throws
        // ClassCastException; setComplainType, setNodeName and setPendingPaths supply the other
        // values.
        handleIntent(RequestIntents.forComplaintProgress(complainType, nodeName, pendingPaths, (ArrayList) files));
    }

    public void submitNodeDesc(String nodeDesc) {
        // The argument goes only to the coordinator's removePending; the nodeDesc field stays as
        // setNodeDesc left it.
        compressPresenter.removePending(nodeDesc);
    }

    public void setPendingPaths(String pendingPaths) {
        this.pendingPaths = pendingPaths;
        // The text is stored before the upload starts, since onFilesUploaded reads it.
        compressPresenter.startUpload();
    }

    @Override
    public void start() {
        super.start();
        compressPresenter = new ImageUploadCoordinator();
        compressPresenter.setMaxCount(12);
        ImageUploadPresenter uploadPresenter = new ImageUploadPresenter(getRequestManager(), handler);
        compressPresenter.bindUpload(uploadPresenter, this);
    }

    @Override
    public void showLoading() {
        if (getView() != null)
            getView().showCompressDialog();
    }

    @Override
    public void hideLoading() {
        if (getView() != null)
            getView().hideCompressDialog();
    }
}
